/*
 * An ImageView that acts as a two-state switch: a tap inverts the checked flag, swaps in the
 * matching drawable and then reports the new state to the listener, while setSwitchStatus changes
 * the picture silently for code that sets the state itself. The drawables can be set in any order,
 * because each setter redraws with the current state.
 */
package com.galvivo.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image switch: a tap flips it, shows the checked or unchecked drawable and tells the listener.
 */
public class SwitchImageView extends ImageView {

    public interface OnSwitcherListener {
        void onSwitch(boolean checked);
    }

    private boolean checked;
    private Drawable drawableChecked;
    private Drawable drawableUnchecked;
    private OnSwitcherListener listener;

    public SwitchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(v -> {
            // The flip happens before the callback, so the listener receives the new value rather
            // than the old one.
            setSwitchStatus(!checked);
            if (listener != null) {
                listener.onSwitch(checked);
            }
        });
    }

    /**
     * Shows the state without telling the listener.
     */
    public void setSwitchStatus(boolean checked) {
        this.checked = checked;
        setImageDrawable(checked ? drawableChecked : drawableUnchecked);
    }

    public void setDrawableChecked(Drawable drawable) {
        drawableChecked = drawable;
        setSwitchStatus(checked);
    }

    public void setDrawableUnchecked(Drawable drawable) {
        drawableUnchecked = drawable;
        setSwitchStatus(checked);
    }

    public void setOnSwitcherListener(OnSwitcherListener listener) {
        this.listener = listener;
    }
}
