/*
 * Game view that shows a grid of numbers, each a text cell coloured by its highlight and glow
 * flags, with a vertical label beside it. init sets the label from the integer it is given and
 * picks a normal or full-house colour scheme. It then walks the game numbers in order, reusing the
 * grid child at the same index or inflating a new one. Each cell is reset to a grey background
 * with red text before its flags are applied. setGameLabel chooses the label background from the
 * label's sign, and its text style from whether the label is exactly zero.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.HitingoGameData;
import com.jalnero.hitzee.objects.clientside.HitingoNumbers;
import com.jalnero.hitzee.utils.MyTextUtils;

public class SingleHitingoGameView extends GameView<HitingoGameData>{

    /**
     * Both views are found in onFinishInflate, and init writes into the grid without a null check.
     */
    private GridLayout mGridLayout;
    private FontTextView mLabelView;


    public SingleHitingoGameView(Context context) {
        super(context);
    }

    public SingleHitingoGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleHitingoGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SingleHitingoGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        inflater.inflate(R.layout.single_hitingo_game_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mGridLayout = (GridLayout) findViewById(R.id.grid_layout);
        mLabelView = (FontTextView) findViewById(R.id.game_label_view);
    }

    @Override
    public void init(HitingoGameData gameData, int gameLabel) {
        // The label is passed as text so setGameLabel can parse it. Any int converts, so the
        // unparsable branch is never reached from here.
        setGameLabel(gameLabel + "");
        int textColor = Color.RED;
        int highlightColor = Color.WHITE;
        int layoutId = R.layout.singlehitingo_number_layout;
        int glowBackground = R.drawable.singlehitingo_glow_bg;
        // A full-house value of exactly 1 swaps the scheme: highlighted cells become red with
        // white text instead of white with red text, and the second number layout and glow
        // drawable are used. layoutId affects only cells inflated in this call.
        if (gameData != null && gameData.getmSingleFullHouse() == 1) {
            textColor = Color.WHITE;
            highlightColor = Color.RED;
            layoutId = R.layout.singlehitingo_number_layout2;
            glowBackground = R.drawable.singlehitingo_glow_bg2;
        }
        if (gameData != null && gameData.getGameNumbers() != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            int i = 0;

            // i tracks the grid position, so the n-th number always lands in the n-th child.
            for (HitingoNumbers number : gameData.getGameNumbers()) {
                FontTextView view = (FontTextView) mGridLayout.getChildAt(i);
                if (view == null) {
                    view = (FontTextView) inflater.inflate(layoutId, mGridLayout, false);
                    mGridLayout.addView(view);
                }
                view.setText(number.getNumber());

                // A reused cell first gets the look of singlehitingo_number_layout back, so only
                // this data's flags mark it. Clearing the resource first makes the solid colour
                // the only background. Glow is checked afterwards, so a number that is both
                // highlighted and glowing ends up with the glow drawable.
                view.setBackgroundColor(getContext().getResources().getColor(R.color.grey333333));
                view.setTextColor(getContext().getResources().getColor(R.color.hitzee_red));
                if(number.isHighlight()){
                    view.setBackgroundResource(0);
                    view.setBackgroundColor(highlightColor);
                    view.setTextColor(textColor);

                }
                if(number.isGlow()){
                    view.setBackgroundResource(glowBackground);
                    view.setTextColor(textColor);

                }
                i ++;
            }
        }
    }


    @Override
    protected void setGameLabel(String label) {
        // Without the label view nothing changes. A null label skips the background choice but
        // still reaches the text branch below.
        if (mLabelView != null) {
            if (label != null) {
                try {
                    int intLabel = Integer.parseInt(label);

                    // Negative and positive labels get the same white background and only zero
                    // gets black. Text that is not an integer is logged under the game name and
                    // falls back to the default background.
                    if(intLabel < 0) {
                        mLabelView.setBackgroundResource(R.drawable.white_label_bg);

                    }

                    else if(intLabel > 0) {
                        mLabelView.setBackgroundResource(R.drawable.white_label_bg);

                    }
                    else {
                        mLabelView.setBackgroundResource(R.drawable.black_label_bg);
                    }
                } catch (NumberFormatException e) {
                    Log.e(getGameName(), "Unparsable " + label + " received from server", e);
                    mLabelView.setBackgroundResource(getGameLabelDefaultBackgroundResourceId());
                }
            }
            // This is an exact text match, unlike the numeric check above. "0" shows the game name
            // vertically in small light-grey text with a second line reading 48. "00" gets the
            // black zero background but the red 16 dip vertical label below.
            if("0".equals(label)){
                mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                mLabelView.setText(MyTextUtils.getVerticalLabel(getGameName()) + "\n" + "48");
                mLabelView.setTextColor(Color.LTGRAY);
            }
            else{
                mLabelView.setTextColor(Color.RED);
                mLabelView.setText(MyTextUtils.getVerticalLabel(label));
                mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            }
        }
    }
    public void setState(FontTextView view, HitingoNumbers number){
        int hitted = number.isHighlight() ? 1 : 0;
        int glowing = number.isGlow() ? 1 : 0;
        int index = hitted * 2 + glowing;
    }


}
