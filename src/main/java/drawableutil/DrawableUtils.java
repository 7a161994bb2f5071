package drawableutil;

import android.graphics.drawable.Drawable;

public class DrawableUtils {

    /**
     * Mutates first, so drawables that share its state keep their colour.
     */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
