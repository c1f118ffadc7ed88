/*
 * Extends the main-games preview by fixing the content area at 300 dp wide and filling four game
 * views from the activity's dummy GeneralGame. onViewCreated looks up every view first, because
 * initGames dereferences them. initGames follows the chain Game → status → GameData and stops if
 * any link is null. When the whole chain is present, it initializes all four views and makes both
 * game rows visible. When it is not, the rows keep the visibility the layout gives them. The
 * contest advert is shown in either case.
 */
package com.jalnero.hitzee.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.serverside.Game;
import com.jalnero.hitzee.objects.serverside.GameData;
import com.jalnero.hitzee.objects.serverside.GeneralGame;
import com.jalnero.hitzee.utils.ResourceUtils;
import com.jalnero.hitzee.views.games.CircleGameView;
import com.jalnero.hitzee.views.games.HitingoGameView;
import com.jalnero.hitzee.views.games.LaddersGameView;
import com.jalnero.hitzee.views.games.PyramidGameView;

public class MainPagePreviewFragment extends MainGamesPreviewFragment {
    
    private HitingoGameView mHitingoGameView ;
    private LaddersGameView mLaddersGameView ;
    private PyramidGameView mPyramidGameView ;
    private CircleGameView mCircleGameView ;
    private View mFirstGameRow;
    private View mSecondGameRow;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        LinearLayout mainGame = (LinearLayout)v.findViewById(R.id.content_maingame);
        // convDpToPx turns 300 dp into pixels for the device density, so the width looks the same
        // across screens while the height wraps its content.
        mainGame.setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.convDpToPx(getMainActivity(),300), LinearLayout.LayoutParams.WRAP_CONTENT));

        mHitingoGameView  = (HitingoGameView)v.findViewById(R.id.hitingo_game_view);
        mLaddersGameView = (LaddersGameView)v.findViewById(R.id.ladders_game_view);
        mPyramidGameView = (PyramidGameView)v.findViewById(R.id.pyramid_game_view);
        mCircleGameView = (CircleGameView)v.findViewById(R.id.circle_game_view);
        mFirstGameRow = v.findViewById(R.id.game_first_row);
        mSecondGameRow = v.findViewById(R.id.game_second_row);

        // A null GeneralGame skips initGames entirely, and the game rows keep their layout
        // visibility.
        GeneralGame generalGame = getMainActivity().getDummyGeneralGame();
        if (generalGame != null){
            initGames(generalGame.getGame());
        }

        v.findViewById(R.id.contest_advert).setVisibility(View.VISIBLE);

    }

    private void initGames(Game game) {
        // Every link is checked because any of them may be missing, and a null would throw before
        // the rows are shown.
        if(game !=null && game.getGameStatus()!=null && game.getGameStatus().getGameData()!=null){
            GameData gameData = game.getGameStatus().getGameData();
            mHitingoGameView.init(gameData.getHitingoGameData(),0);
            mLaddersGameView.init(gameData.getLaddersGameData(),0);
            mPyramidGameView.init(gameData.getPyramidGameData(),0);
            mCircleGameView.init(gameData.getCircleGameData(),0);
            // The rows are revealed only after all four views have been given data.
            mFirstGameRow.setVisibility(View.VISIBLE);
            mSecondGameRow.setVisibility(View.VISIBLE);
        }
    }


}
