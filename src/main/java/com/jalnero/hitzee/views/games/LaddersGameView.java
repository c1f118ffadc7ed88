/*
 * Ladders variant of GameView. It inflates ladders_game_view and fills two columns, one from the
 * even list and one from the odd list, with a vertically written text cell per entry. Each cell's
 * text comes from its entry or, when that is empty, from a default for its position. The top
 * margin depends on whether the text starts with "_", and the colours come from the column and the
 * entry's state. Cells are reused across init calls and trimmed to the list length.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.LadderNumbers;
import com.jalnero.hitzee.objects.clientside.LaddersGameData;
import com.jalnero.hitzee.utils.MyTextUtils;

import java.util.ArrayList;

public class LaddersGameView extends GameView<LaddersGameData> {
    /**
     * Both are found in onFinishInflate. init writes the evens into mEvensLayout and the odds into
     * mOddsLayout.
     */
    private LinearLayout mEvensLayout;
    private LinearLayout mOddsLayout;

    public LaddersGameView(Context context) {
        super(context);
    }

    public LaddersGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LaddersGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LaddersGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getGameNameResourceId() {
        return R.string.GameName_Ladders;
    }

    @Override
    protected int getGameLabelDefaultBackgroundResourceId() {
        return R.drawable.ladders_label_bg;
    }

    @Override
    protected void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ladders_game_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mEvensLayout = (LinearLayout) findViewById(R.id.even_numbers_layout);
        mOddsLayout = (LinearLayout) findViewById(R.id.odd_numbers_layout);
    }

    @Override
    public void init(LaddersGameData data, int gameLabel) {
        super.init(data, gameLabel);
        // Null data skips both columns, leaving whatever cells an earlier init made.
        if (data != null)
        {
            // The two columns are filled independently and can differ in length.
            addNumbers(mEvensLayout, data, false);
            addNumbers(mOddsLayout, data, true);
        }
    }

    /**
     * Fills one column: parent is that column, and odds picks both the list and the red text
     * colour. A null list leaves the column untouched.
     */
    private void addNumbers(LinearLayout parent, LaddersGameData data, boolean odds)
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ArrayList<LadderNumbers> list;
        if (odds)
        {
            list = data.getOdds();
        }
        else
        {
            list = data.getEvens();
        }

        if (list != null)
        {
            FontTextView textView;
            int i = 0;
            for (LadderNumbers nums : list)
            {
                // Only missing cells are inflated; children past the list length are removed after
                // the loop.
                textView = (FontTextView) parent.getChildAt(i);
                if (textView == null)
                {
                    textView = (FontTextView) inflater.inflate(R.layout.ladders_number_view, parent, false);
                    parent.addView(textView);
                }

                String num = nums.getText();
                if (TextUtils.isEmpty(num))
                {
                    // The default is chosen by position and column; for example, the third even
                    // cell asks getDefaultValue(2, false).
                    num = data.getDefaultValue(i, odds);
                }

                // Text starting with "_" gets the extra ladders_top_margin. Other text gets back
                // the margin of ladders_number_view, which the bottom margin keeps.
                if (num.startsWith("_"))
                {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.ladders_top_margin);
                    textView.setLayoutParams(params);
                }
                else
                {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    params.topMargin = params.bottomMargin;
                    textView.setLayoutParams(params);
                }

                textView.setText(MyTextUtils.getVerticalLabel(num));

                // set color
                if (odds)
                {
                    // Only the odd column sets a text colour here, so an even cell keeps the
                    // layout's colour or whatever colour a state branch set on it earlier.
                    textView.setTextColor(getResources().getColor(R.color.hitzee_red));
                }

                //states: 1 active, 0 inactive
                switch (nums.getState())
                {
                    // State 0 and any unknown state share the black background.
                    case 0:
                    default:
                    {
                        textView.setBackgroundColor(getResources().getColor(R.color.hitzee_black));
                        break;
                    }
                    case 1:
                    {
                        // Text that starts with "_" can never equal "", "ODD" or "EVEN", so an
                        // active "_" cell always becomes red with white text.
                        if (num.startsWith("_"))
                        {
                            if (!"".equals(num) && !"ODD".equals(num) && !"EVEN".equals(num))
                            {
                                textView.setBackgroundColor(getResources().getColor(R.color.hitzee_red));
                                textView.setTextColor(Color.WHITE);
                            }
                            else
                            {
                                textView.setBackgroundColor(getResources().getColor(R.color.greyCCCCCC));
                            }

                        }
                        else
                        {
                            // Other active text gets indigo, except exactly "", "EVEN" or "ODD",
                            // which get light grey instead.
                            if (!"".equals(num) && !"EVEN".equals(num) && !"ODD".equals(num))
                            {
                                textView.setBackgroundColor(getResources().getColor(R.color.hitzee_indigo));
                            }
                            else
                            {
                                textView.setBackgroundColor(getResources().getColor(R.color.greyCCCCCC));
                            }
                        }
                        break;
                    }
                }

                i++;
            }
            // Removes cells beyond the list; for example, 6 children and 4 entries removes 2.
            parent.removeViews(i, parent.getChildCount() - i);
        }
    }
}
