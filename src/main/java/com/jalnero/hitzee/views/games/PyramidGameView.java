/*
 * Game view that draws a three-level pyramid, each level a row of text cells whose count is fixed
 * by that level's maximum. init fills the rows from the pyramid numbers: every cell shows the
 * level's string, and the level value decides how many cells get a blue background and which text
 * colour they use. The rows keep their cells between calls and create only missing ones, so init
 * can run again on the same view. Sizing runs later from a global layout listener, which makes the
 * cells of the first two levels square and scales all text to the view height.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.PyramidGameData;

public class PyramidGameView extends GameView<PyramidGameData>{


    public PyramidGameView(Context context) {
        super(context);
    }

    public PyramidGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PyramidGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PyramidGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Row containers are looked up in onFinishInflate. Both init and the layout listener use them,
     * so init must not run before inflation completes.
     */
    private LinearLayout mLevel1ViewHolder;
    private LinearLayout mLevel2ViewHolder;
    private LinearLayout mLevel3ViewHolder;
    /**
     * Kept so the next init can remove the previous listener from the tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;


    @Override
    protected int getGameNameResourceId() {
        return R.string.GameName_Pyramid;
    }


    @Override
    protected int getGameLabelDefaultBackgroundResourceId() {
        return R.drawable.pyramid_label_bg;
    }

    @Override
    protected int getGameNameColor() {
        return Color.BLACK;
    }

    @Override
    protected void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.pyramid_game_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLevel1ViewHolder = (LinearLayout) findViewById(R.id.level_1_holder);
        mLevel2ViewHolder = (LinearLayout) findViewById(R.id.level_2_holder);
        mLevel3ViewHolder = (LinearLayout) findViewById(R.id.level_3_holder);
    }
    /**
     * Runs only from the layout listener, once heights are known. For square rows, each cell's
     * width is set to its current height. Text size for every level is this whole view's height
     * divided by 7, in pixels with integer division, so a 210 px view gives 30 px text. Cells
     * missing from the row are skipped.
     */
    private void adjustLevel(LinearLayout parent,int maxLevelValue ,boolean square){
        for (int i = 0; i < maxLevelValue; i++){
            FontTextView view = (FontTextView) parent.getChildAt(i);
            if(view != null){


                if(square)
                    view.setWidth(view.getHeight());

                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeight()/7);
                view.invalidate();
            }
        }
    }
    @Override
    public void init(PyramidGameData gameData, int gameLabel) {
        super.init(gameData,gameLabel);

        // Without pyramid numbers, the rows keep whatever cells and colours an earlier init left,
        // and only the sizing listener is replaced.
        if (mData != null && mData.getPyramidNumbers() != null ) {
            addLevel(mLevel1ViewHolder, mData.getPyramidNumbers().getLevelOne(), PyramidGameData.LEVEL_1_MAX, PyramidGameData.LEVEL_1_ZEROS);
            addLevel(mLevel2ViewHolder, mData.getPyramidNumbers().getLevelTwo(), PyramidGameData.LEVEL_2_MAX, PyramidGameData.LEVEL_2_ZEROS);
            addLevel(mLevel3ViewHolder, mData.getPyramidNumbers().getLevelThree(), PyramidGameData.LEVEL_3_MAX, PyramidGameData.LEVEL_3_ZEROS);
        }
        View pyramidGameView = findViewById(R.id.pyramid_game_view);
        ViewTreeObserver vto =pyramidGameView.getViewTreeObserver();
        // Sizing waits for global layout because heights are zero until the views are laid out; it
        // runs again after every layout pass. The listener of an earlier init is removed first, so
        // one runs.
        vto.removeOnGlobalLayoutListener(mLayoutListener);
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLevel(mLevel1ViewHolder,PyramidGameData.LEVEL_1_MAX,true);
                adjustLevel(mLevel2ViewHolder,PyramidGameData.LEVEL_2_MAX,true);
                adjustLevel(mLevel3ViewHolder,PyramidGameData.LEVEL_3_MAX,false);
            }
        };
        vto.addOnGlobalLayoutListener(mLayoutListener);
    }
    /**
     * value is the string every cell of the level shows, and levelValue decides how many cells are
     * marked, wrapping when it exceeds maxLevelValue. With a maximum of 3: a value of 2 gives two
     * white-on-blue cells and one grey cell. A value of 5 gives coloredLevels 2, so two cells are
     * white-on-blue and the third is black-on-blue. A value of 6 gives 0, so all three are
     * black-on-blue.
     */
    private void addLevel(LinearLayout parent, int levelValue, int maxLevelValue, String value){
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // style text
        SpannableStringBuilder ss = new SpannableStringBuilder(value);

        // Each character gets its own colour span from getCurrentColor, with i counted from 1 to
        // match character positions. Only the unmarked grey cells display this styled text.
        for (int i = 1; i <= value.length(); i++ ){
            int currentColor = getContext().getResources().getColor(getCurrentColor(maxLevelValue,i));
            ss.setSpan(new ForegroundColorSpan(currentColor), i-1, i, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }

        int coloredLevels;

        if (levelValue <= maxLevelValue) {
            coloredLevels = levelValue;
        }
        else {
            coloredLevels = levelValue % maxLevelValue;
        }
        for (int i = 0; i < maxLevelValue; i++){
            FontTextView view = (FontTextView) parent.getChildAt(i);
            // Cells are created only when the row lacks them and are never removed, so repeated
            // init calls reuse the same views.
            if(view == null){
                view =(FontTextView) inflater.inflate(R.layout.pyramid_level_layout, parent, false);
                parent.addView(view);
            }
            if(i < coloredLevels) {
                view.setText(value);
                view.setBackgroundColor(getContext().getResources().getColor(R.color.hitzee_blue));

                view.setTextColor(Color.WHITE);
            }
            else if(i < levelValue && levelValue > maxLevelValue){
                view.setBackgroundColor(getContext().getResources().getColor(R.color.hitzee_blue));
                view.setTextColor(Color.BLACK);
                view.setText(value);
            }
            else{

                // The background of pyramid_level_layout comes back for a cell an earlier call
                // coloured; the spans colour the text.
                view.setBackgroundColor(getContext().getResources().getColor(R.color.grey333333));
                view.setText(ss);
            }


        }

    }

    private int getCurrentHittedColor(int maxLevelValue,int i) {
        int currentColor = android.R.color.black;
        if(maxLevelValue == PyramidGameData.LEVEL_2_MAX){
            if(i == 1){
                currentColor = R.color.hitzee_black;
            } else if(i == 2){
                currentColor = R.color.hitzee_yellow;
            }
        } else if(maxLevelValue == PyramidGameData.LEVEL_3_MAX){

            if(i == 1){
                currentColor = R.color.hitzee_black;
            } else if(i == 2){
                currentColor = android.R.color.white;
            }
        }else {
            currentColor = android.R.color.black;
        }
        return currentColor;
    }
    /**
     * Returns a colour resource id, not a colour, for the i-th character counted from 1. Rows
     * whose maximum equals the level-2 maximum colour characters 1 and 2 blue and white; rows
     * matching the level-3 maximum use yellow and blue. Every other character and level falls back
     * to white.
     */
    private int getCurrentColor(int maxLevelValue,int i) {
        int currentColor = android.R.color.white;
        if(maxLevelValue == PyramidGameData.LEVEL_2_MAX){
            if(i == 1){
                currentColor = R.color.hitzee_blue;
            } else if(i == 2){
                currentColor = android.R.color.white;
            }
        } else if(maxLevelValue == PyramidGameData.LEVEL_3_MAX){

            if(i == 1){
                currentColor = R.color.hitzee_yellow;
            } else if(i == 2){
                currentColor = R.color.hitzee_blue;
            }
        }else {
            currentColor = android.R.color.white;
        }
        return currentColor;
    }

}
