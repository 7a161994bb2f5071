package drawableutil;

import android.graphics.drawable.Drawable;

public class DrawableUtils {

    /**
     * Tints a mutated copy, so other users of the same drawable keep their colour.
     */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
