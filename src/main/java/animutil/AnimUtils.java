/*
 * Slides a view horizontally by animating its translationX from one offset to another.
 */
package animutil;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimUtils {

    public static void translateX(View view, float from, float to) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).start();
    }
}
