/*
 * Shows bank numbers in the numbered cells of the points_top_view layout and a total in the
 * PointsView embedded in it. setBankPoints writes each pair's points into the cell one below its
 * index. setFinalBank writes a number into the "_4" cell. Both methods then set the total.
 */
package com.jalnero.hitzee.views.game13;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.WonderBankNumber;

import java.util.List;

public class PointsTopView extends RelativeLayout {

    public PointsTopView(Context context) {
        super(context);
        init(null, 0);
    }

    public PointsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PointsTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        inflate(getContext(), R.layout.points_top_view, this);
        // No attributes are read here; the styled array is obtained and released straight away.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.PointsTopView, defStyle, 0);

        a.recycle();
    }

    public void setBankPoints(List<WonderBankNumber> bankPoints, int totalPoints)
    {
        //for each pair add points
        for (WonderBankNumber pair : bankPoints) {
            //get view
            int index = pair.getIndex();
            // Cell ids are looked up by name at runtime and shifted down by one, so index 1 writes
            // to "_0" and index 5 writes to "_4". The null check skips any index whose cell is not
            // found.
            FontTextView textView = (FontTextView)findViewById(getResources().getIdentifier("_"+(index-1), "id", getContext().getPackageName()));
            if (textView != null)
            {
                textView.setText(""+pair.getPoints());
            }
        }
        // This needs the total_bankpoints id to be a PointsView in the layout, because it is cast
        // and used without a check.
        PointsView totalPointsView = (PointsView) findViewById(R.id.total_bankpoints);

        totalPointsView.setNumberOfPoints(totalPoints);
    }

    public void setFinalBank(int number, int pointsBank)
    {
        // Always writes into "_4", the same cell that setBankPoints fills for index 5.
        FontTextView textView = (FontTextView) findViewById(getResources().getIdentifier("_4", "id", getContext().getPackageName()));
        textView.setText(""+number);

        PointsView totalPointsView = (PointsView) findViewById(R.id.total_bankpoints);
        totalPointsView.setNumberOfPoints(pointsBank);
    }
}
