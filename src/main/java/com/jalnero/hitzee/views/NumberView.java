/*
 * Inflates a layout with one TextView and writes a number into it as decimal text. No animation is
 * performed; the text changes at once.
 */
package com.jalnero.hitzee.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnero.hitzee.R;

public class NumberView extends LinearLayout {

    private int mCurrentNumber;
    public NumberView(Context context) {
        super(context);
        inflate();
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public NumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.number_view, this, true);
    }

    public void animateToNumber(int number) {
        // The TextView is looked up on each call instead of cached, and the number id must resolve
        // to a TextView in number_view. For example, -12 becomes the text -12.
        TextView textView = (TextView) findViewById(R.id.number);
        textView.setText(String.valueOf(number));
    }

}
