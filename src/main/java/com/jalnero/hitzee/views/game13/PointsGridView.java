/*
 * Builds a compound view from the points_grid_view layout, reads an optional background colour
 * from XML, and indexes its ten number cells so that callers can recolour one of them by number.
 * Every constructor goes through init, which fills the cell map that highlight later reads.
 */
package com.jalnero.hitzee.views.game13;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

import java.util.HashMap;
import java.util.Map;

public class PointsGridView extends LinearLayout {
    private FontTextView points;
    private FontTextView label;

    private int backgroundColor = Color.BLUE;

    /**
     * Keys 0 to 9 map to the cells with ids "_0" to "_9". Calling highlight with any other number
     * gets null from the map and throws a NullPointerException.
     */
    private Map<Integer, FontTextView> cellsByNumber = new HashMap<>();

    public PointsGridView(Context context) {
        super(context);
        init(null, 0);
    }

    public PointsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PointsGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        inflate(getContext(), R.layout.points_grid_view, this);
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PointsGridView, defStyle, 0);

        backgroundColor = a.getColor(R.styleable.PointsGridView_pointsBackgroundColor, backgroundColor);

        a.recycle();
        // Each cell starts with the attribute colour, which is blue by default. It keeps that
        // colour until highlight replaces it with a drawable.
        for (int i = 0; i < 10; i++) {
            FontTextView textView = (FontTextView) findViewById(MainActivity.getResId("_" + i, R.id.class));
            cellsByNumber.put(i, textView);
            textView.setBackgroundColor(backgroundColor);
        }

    }

    /**
     * background is a drawable resource id, not a colour value, while textColor is a colour value.
     */
    public void highlight(int number, int background, int textColor)
    {
        cellsByNumber.get(number).setBackgroundResource(background);
        cellsByNumber.get(number).setTextColor(textColor);
    }

}
