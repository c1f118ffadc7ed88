/*
 * Hitingo variant of GameView. It inflates hitingo_game_view and fills its grid with one text cell
 * per game number, colouring each cell from that number's highlight and glow flags. The base init
 * sets the label and stores the data before the grid is filled, and repeated init calls reuse the
 * cells already there. The label text is black instead of the base white.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.HitingoGameData;
import com.jalnero.hitzee.objects.clientside.HitingoNumbers;

public class HitingoGameView extends GameView<HitingoGameData> {
    /**
     * Found in onFinishInflate, and init relies on it being set.
     */
    private GridLayout mGridLayout;

    public HitingoGameView(Context context) {
        super(context);
    }

    public HitingoGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HitingoGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HitingoGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getGameNameResourceId() {
        return R.string.GameName_Hitingo;
    }

    @Override
    protected int getGameLabelDefaultBackgroundResourceId() {
        return R.drawable.hitingo_label_bg;
    }

    @Override
    protected int getGameNameColor() {
        return Color.BLACK;
    }

    @Override
    protected void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.hitingo_game_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mGridLayout = (GridLayout) findViewById(R.id.grid_layout);
    }

    @Override
    public void init(HitingoGameData data, int gameLabel) {
        super.init(data, gameLabel);
        // Null data or a null number list leaves the grid as it was, including any cells from an
        // earlier call.
        if (data != null && data.getGameNumbers() != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            FontTextView textView;
            int i = 0;
            for (HitingoNumbers nums : data.getGameNumbers()) {
                // Grid children are reused by position, and only missing ones are inflated, so a
                // repeated init does not add cells. Children past the list length are removed
                // after the loop.
                textView = (FontTextView) mGridLayout.getChildAt(i);
                if (textView == null) {
                    textView = (FontTextView) inflater.inflate(R.layout.hitingo_number_layout, mGridLayout, false);
                    mGridLayout.addView(textView);
                }

                textView.setText(nums.getNumber());

                // A reused cell first gets the look of hitingo_number_layout back, so only this
                // data's flags mark it.
                textView.setBackgroundColor(getContext().getResources().getColor(R.color.grey333333));
                textView.setTextColor(getContext().getResources().getColor(R.color.white));

                // A highlighted number gets a yellow cell with black text.
                if (nums.isHighlight())
                {
                    textView.setBackgroundResource(0);
                    textView.setBackgroundColor(getContext().getResources().getColor(R.color.hitzee_yellow));
                    textView.setTextColor(Color.BLACK);
                }

                // Glow is checked after highlight, so a number with both flags ends up with the
                // glow drawable replacing the yellow and with black text.
                if (nums.isGlow())
                {
                    textView.setGravity( Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL );
                    textView.setBackgroundResource(R.drawable.hitingo_glow_bg);
                    textView.setTextColor(Color.BLACK);
                }

                i++;
            }
            // This drops cells left over from a longer earlier list; for example, 25 children and
            // 20 numbers removes the last 5. With no extra children the count is zero and nothing
            // is removed.
            mGridLayout.removeViews(i, mGridLayout.getChildCount() - i);
        }
    }

    public void setState(FontTextView textView, HitingoNumbers number)
    {
        int state=0;
        if (number.isGlow())
        {
            state = state + 1;
        }
        if (number.isHighlight())
        {
            state = state + 2;
        }
        switch (state)
        {
            case 1:{

                break;
            }
            case 2:{

                break;
            }
        }
    }
}
