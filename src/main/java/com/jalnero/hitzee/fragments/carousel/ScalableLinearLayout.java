/*
 * Implements Scalable by applying a single factor to both the X and Y view scale, so the carousel
 * resizes a page evenly with one call.
 */
package com.jalnero.hitzee.fragments.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that the carousel scales by one factor on both axes.
 */
public class ScalableLinearLayout extends LinearLayout implements Scalable {

    public ScalableLinearLayout(Context context) {
        super(context);
    }

    public ScalableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The scale applies about the view's pivot, which is its centre by default. Layout size is
     * left unchanged.
     */
    @Override
    public void setScaleBoth(float scaleXy) {
        setScaleX(scaleXy);
        setScaleY(scaleXy);
    }
}
