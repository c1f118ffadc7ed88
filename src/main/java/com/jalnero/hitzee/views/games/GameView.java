/*
 * Shared base for the game tiles. Each constructor calls the subclass's inflate to build its
 * layout, and onFinishInflate then finds the label view. init stores the data and turns the
 * integer label into a coloured, vertically written label: a negative value gets a red background,
 * a positive value gets the subclass background, and zero gets a black background with the game's
 * own name in grey. Subclasses supply the name and the label background, and they can override the
 * name colour.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.MyTextUtils;

public abstract class GameView<T> extends LinearLayout {
    /**
     * Set by init for subclasses to read. It stays null until init is called.
     */
    protected T mData;
    private FontTextView mLabelView;

    public GameView(Context context) {
        super(context);
        // inflate runs while the superclass constructor is still executing, so a subclass override
        // runs before that subclass's own field initialisers.
        inflate();
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public GameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    protected abstract void inflate();

    protected abstract int getGameNameResourceId();

    protected abstract int getGameLabelDefaultBackgroundResourceId();

    protected int getGameNameColor()
    {
        return Color.WHITE;
    }

    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mLabelView = (FontTextView) findViewById(R.id.game_label_view);
    }

    public void init(T data, int gameLabel)
    {
        mData = data;
        setGameLabel(String.valueOf(gameLabel));
    }

    protected void setGameLabel(String gameLabel)
    {
        // If there is no game_label_view child, nothing is changed.
        if (mLabelView != null)
        {
            if (gameLabel != null)
            {
                try
                {
                    // init always passes String.valueOf of an int, so parsing fails only for
                    // strings passed to this method directly, such as "A". Those get the default
                    // background.
                    int value = Integer.parseInt(gameLabel);
                    if (value < 0)
                    {
                        mLabelView.setBackgroundResource(R.drawable.red_label_bg);
                    }
                    else if (value > 0)
                    {
                        mLabelView.setBackgroundResource(getGameLabelDefaultBackgroundResourceId());
                    }
                    else
                    {
                        mLabelView.setBackgroundResource(R.drawable.black_label_bg);
                    }
                }
                catch (NumberFormatException e)
                {
                    Log.e(getGameName(), "Unparsable "+gameLabel+" received from server", e);
                    mLabelView.setBackgroundResource(getGameLabelDefaultBackgroundResourceId());
                }
            }

            // This compares the string, not the parsed value, so "00" gets the black background
            // but is shown as "00" instead of the game name.
            if ("0".equals(gameLabel))
            {
                //show the original game name
                mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                mLabelView.setText(MyTextUtils.getVerticalLabel(getGameName()));
                mLabelView.setTextColor(Color.LTGRAY);
            }
            else
            {
                mLabelView.setTextColor(getGameNameColor());
                mLabelView.setText(MyTextUtils.getVerticalLabel(gameLabel));
                mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
    }

    protected String getGameName()
    {
        return getContext().getString(getGameNameResourceId());
    }
}
