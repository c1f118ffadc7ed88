/*
 * Shows a label and a points number on a coloured background built from the points_view layout.
 * The label text, label colour, starting value and background colour come from XML attributes when
 * they are set. init runs once from each constructor, and after that only setNumberOfPoints
 * changes what is shown.
 */
package com.jalnero.hitzee.views.game13;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

public class PointsView extends RelativeLayout {
    private FontTextView points;
    private FontTextView label;

    /**
     * These defaults apply when the matching attribute is absent: the label "Points", white label
     * text, zero points and a blue background.
     */
    private String textLabel = "Points";
    private int textColor = Color.WHITE;
    private int pointsNumber = 0;
    private int backgroundColor = Color.BLUE;

    public PointsView(Context context) {
        super(context);
        init(null, 0);
    }

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PointsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        inflate(getContext(), R.layout.points_view, this);
        label = (FontTextView) findViewById(R.id.label);
        points = (FontTextView) findViewById(R.id.points);
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PointsView, defStyle, 0);
        // Without the label attribute the default "Points" stays.
        if (a.hasValue(R.styleable.PointsView_pointsLabel))
            textLabel =  a.getString(R.styleable.PointsView_pointsLabel);
        pointsNumber = a.getInt(R.styleable.PointsView_pointsValue, pointsNumber);
        // The attribute colour applies only to the label, so the points text keeps the colour set
        // in the layout.
        textColor = a.getColor(R.styleable.PointsView_pointsLabelColor, textColor);

        backgroundColor = a.getColor(R.styleable.PointsView_pointsBackgroundColor, backgroundColor);

        a.recycle();

        label.setText(textLabel);
        label.setTextColor(textColor);
        // pointsNumber only seeds the first display, and setNumberOfPoints does not update it.
        points.setText(""+pointsNumber);

        // The background goes on the layout's points_view child, not on this RelativeLayout
        // itself.
        findViewById(R.id.points_view).setBackgroundColor(backgroundColor);
    }

    public void setNumberOfPoints(int number)
    {
        points.setText(""+number);
    }


}
