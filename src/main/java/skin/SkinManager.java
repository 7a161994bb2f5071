/*
 * Resolves the current skin's colors, drawables and booleans from resources: colors through the
 * caller's context, drawables and booleans through the application context, which must already be
 * set.
 */
package skin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import common.AppContext;

/**
 * Gives the current skin's values. The default skin is the app's own resources.
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    public Drawable getDrawable(int drawableRes) {
        return AppContext.getResources().getDrawable(drawableRes);
    }

    public boolean getBoolean(int boolRes) {
        return AppContext.getResources().getBoolean(boolRes);
    }
}
