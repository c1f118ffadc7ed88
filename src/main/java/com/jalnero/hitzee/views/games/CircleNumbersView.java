/*
 * Draws a circle-game board on a canvas: an outer ring and an inner disc in the data's state
 * colours, the points value with a label in the centre, and one small numbered circle for each
 * entry of the data's number list, spaced evenly around the ring. Nothing is drawn until init
 * supplies data. Every onDraw recomputes the radii from the current size, so the board scales with
 * the view.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.clientside.CircleGameData;
import com.jalnero.hitzee.utils.TypefaceFactory;

import java.util.List;

public class CircleNumbersView extends View {

    private CircleGameData mGameData;

    /**
     * These are ring widths in pixels. Each ring is a filled coloured disc with a grey disc this
     * much smaller drawn on top of it.
     */
    private final int BIG_STROKE = 3;
    private final int SMALL_STROKE = 2;

    /**
     * Both radii are overwritten at the start of each onDraw that has data, so these starting
     * values are never read while drawing.
     */
    private int mBigRadius = 54;

    private int mSmallRadius = 25;

    public CircleNumbersView(Context context) {
        super(context);
    }

    public CircleNumbersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleNumbersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CircleNumbersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Requests a redraw and a relayout. Passing null stops the board from being drawn, because
     * onDraw checks for it.
     */
    public void init(CircleGameData gameData)
    {
        mGameData = gameData;

        invalidate();
        forceLayout();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGameData != null)
        {
            // Largest circle that fits, e.g. a 300x200 view gives mBigRadius 100 and mSmallRadius
            // 40.
            mBigRadius = Math.min(getWidth()/2, getHeight()/2);
            mSmallRadius = (int) Math.round(mBigRadius*0.4);

            // The order matters: the background discs are painted first, so the points text and
            // the number circles land on top of them.
            drawBackground(canvas);
            drawPoints(canvas);
            if (mGameData.getCircleNumbers() != null)
            {
                drawNumberCircles(canvas);
            }
        }
    }

    private void drawBackground(Canvas canvas)
    {
        // With mBigRadius 100, the coloured disc of radius 100 under a grey disc of radius 97
        // leaves a 3px ring of state colour.
        drawCircle(canvas, (getWidth()/2), (getHeight()/2), mBigRadius, mGameData.getColorState(getContext()));
        drawCircle(canvas, (getWidth()/2), (getHeight()/2), mBigRadius-BIG_STROKE, getResources().getColor(R.color.grey333333));

        drawCircle(canvas, (getWidth()/2), (getHeight()/2), mSmallRadius, mGameData.getColorState(getContext()));
        drawCircle(canvas, (getWidth()/2), (getHeight()/2), mSmallRadius-SMALL_STROKE, getResources().getColor(R.color.grey333333));

        // The inner background then covers the grey inner disc, leaving only a SMALL_STROKE-wide
        // ring of state colour around it.
        drawCircle(canvas, (getWidth()/2), (getHeight()/2), mSmallRadius-SMALL_STROKE, mGameData.getInnerBackGroundColorState(getContext()));
    }

    private void drawPoints(Canvas canvas)
    {
        // margin is 5dp in pixels, for example 10px at density 2. Half of it separates the value
        // above the centre from the label below it.
        int margin = dp(5);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mGameData.getInnerTextColorState(getContext()));
        // Text size is half the inner radius, e.g. 20px when mSmallRadius is 40.
        paint.setTextSize(mSmallRadius/2);
        paint.setTypeface(TypefaceFactory.getFont(getContext(), TypefaceFactory.INT_HELVETICA_NEUE_BOLD));

        String text = String.valueOf(mGameData.getPoints());
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // x centres the text horizontally. y is the baseline, so the value sits just above the
        // centre line.
        int x = getWidth() / 2 - bounds.width()/2;
        int y = (getHeight() / 2 - margin/2);
        canvas.drawText(text, x, y, paint);

        // label below the points value
        String label = getContext().getString(R.string.points_long_label);
        Rect labelBounds = new Rect();
        paint.setTypeface(TypefaceFactory.getFont(getContext(), TypefaceFactory.INT_HELVETICA_NEUE_MEDIUM));
        paint.getTextBounds(label, 0, label.length(), labelBounds);

        x = getWidth()/2 - labelBounds.width()/2;
        // The label's baseline is one value-text height plus half the margin below the centre. It
        // uses the same text size in a medium weight.
        y = getHeight()/2 + bounds.height() + margin/2;
        canvas.drawText(label, x, y, paint);
    }

    private void drawNumberCircles(Canvas canvas)
    {
        List<Integer> list = mGameData.getCircleNumbers();
        // rad is the angle between neighbouring circles; for example, 8 numbers give PI/4. An
        // empty list makes it Infinity, but the loop then runs zero times.
        double rad = 2 * Math.PI / list.size();

        // r places the centres midway between the rings. For example, mBigRadius 100 and
        // mSmallRadius 40 give (140-3)/2 = 68 with integer division, and each number circle then
        // has radius 68/4 = 17.
        int r = ((mBigRadius + mSmallRadius) -BIG_STROKE)/2;
        float sin;
        float cos;
        // place the number circles evenly on the ring, starting at the top
        for (int i=0; i < list.size(); i++)
        {
            // The cosine gives the x offset and the sine the y offset. i=0 lands at the top
            // (centerY = height/2 - r), and later items go clockwise.
            sin = (float) Math.sin(i*rad - (Math.PI/2));
            cos = (float) Math.cos(i*rad - (Math.PI/2));

            int centerX= (int)(r*cos + (getWidth()/2));
            int centerY= (int)(r*sin + (getHeight()/2));

            // The circle shows its position i as text, while the number itself only picks the fill
            // colour through getNumberColor.
            drawCircle(canvas, centerX, centerY, (r/4), mGameData.getNumberColor(list.get(i), getContext()), String.valueOf(i));

        }
    }

    private void drawCircle(Canvas canvas, int x, int y, int radius, int color)
    {
        drawCircle(canvas, x, y, radius, color, null);
    }
    //convert pixels to dp for the internal Android stuff
    private int convertPixelsToDp(int px){
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return Math.round(px  / (metrics.density));
    }

    private void drawCircle(Canvas canvas, int x, int y, int r, int color, String label)
    {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        canvas.drawCircle(x, y, r, paint);

        // Text is only drawn for a non-empty label, so the background discs drawn through the
        // five-argument overload get none.
        if (!TextUtils.isEmpty(label))
        {
            Paint labelPaint = new Paint();
            labelPaint.setStyle(Paint.Style.FILL);
            labelPaint.setColor(Color.WHITE);
            // The text size equals the circle radius, and x and the baseline are shifted by half
            // the measured bounds to centre the glyphs on (x, y).
            labelPaint.setTextSize(r);

            Typeface font = TypefaceFactory.getFont(getContext(), TypefaceFactory.INT_HELVETICA_NEUE_MEDIUM);
            labelPaint.setTypeface(font);

            Rect bounds = new Rect();
            labelPaint.getTextBounds(label, 0, label.length(), bounds);

            canvas.drawText(label, x-bounds.width()/2, (bounds.height()/2)+y, labelPaint);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density, truncating toward zero; for example, 5dp
        // at density 1.5 gives 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
