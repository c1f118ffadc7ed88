/*
 * Circles variant of GameView. It inflates circle_game_view, supplies the game name and the label
 * background, and passes the game data on to the CircleNumbersView inside that layout. The base
 * init sets the label first, and then the drawing view gets the same data and redraws.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.clientside.CircleGameData;

public class CircleGameView extends GameView<CircleGameData> {
    private CircleNumbersView mNumbersView;

    public CircleGameView(Context context) {
        super(context);
    }

    public CircleGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public CircleGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getGameNameResourceId() {
        return R.string.GameName_Circles;
    }

    @Override
    protected int getGameLabelDefaultBackgroundResourceId() {
        return R.drawable.circle_label_bg;
    }

    @Override
    protected void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.circle_game_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // mNumbersView is only assigned in this hook, which runs when the view is inflated from
        // XML. init relies on that having happened.
        mNumbersView = (CircleNumbersView) findViewById(R.id.circle_numbers_view);
    }

    @Override
    public void init(CircleGameData data, int gameLabel) {
        super.init(data, gameLabel);

        // The drawing view handles its own invalidation, so no redraw is requested here.
        mNumbersView.init(data);
    }
}
