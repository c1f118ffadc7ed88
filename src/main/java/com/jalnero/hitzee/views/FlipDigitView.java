/*
 * Wraps one flip-digit spinner, inflated from a layout, so callers can give it a config and show a
 * single decimal digit with or without animation. Every constructor inflates at once, so setConfig
 * and setDigit work right after construction.
 */
package com.jalnero.hitzee.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.brivalor.flipdigit.lib.FlipmeterSpinner;
import com.brivalor.flipdigit.lib.config.FlipDigitConfig;

public class FlipDigitView extends RelativeLayout {

    private FlipmeterSpinner mDigitView;

    public FlipDigitView(Context context) {
        super(context);
        inflate();
    }

    public FlipDigitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public FlipDigitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public FlipDigitView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.flip_digit_view, this, true);
        // The cast expects digit_view in flip_digit_view to be a FlipmeterSpinner, and both
        // setters forward to this field.
        mDigitView = (FlipmeterSpinner) findViewById(R.id.digit_view);
    }

    public void setConfig(FlipDigitConfig config) {
        mDigitView.setConfig(config);
    }

    public void setDigit(int digit, boolean animated) {
        // Only the last decimal digit is passed on, so 37 shows 7. Java's % keeps the sign, so -3
        // stays -3.
        mDigitView.setDigit(digit % 10, animated);
    }
}
