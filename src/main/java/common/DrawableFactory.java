/*
 * Builds a flat color drawable from a color resource resolved through the application context.
 */
package common;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class DrawableFactory {

    public static Drawable createColorDrawable(int colorRes) {
        return new ColorDrawable(AppContext.getColor(colorRes));
    }
}
