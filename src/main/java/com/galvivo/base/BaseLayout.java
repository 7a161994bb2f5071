package com.galvivo.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A view that inflates getLayoutId() into itself, after readAttributes, and hands it to
 * onViewInflated. dp holds the pixels of one dp.
 */
public abstract class BaseLayout extends RelativeLayout {

    protected int dp;

    public BaseLayout(Context context) {
        this(context, null);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dp = (int) getResources().getDisplayMetrics().density;
        readAttributes(attrs);
        onViewInflated(LayoutInflater.from(context).inflate(getLayoutId(), this));
    }

    protected void readAttributes(AttributeSet attrs) {
    }

    public abstract int getLayoutId();

    protected abstract void onViewInflated(View v);
}
