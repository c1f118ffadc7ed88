/*
 * Hosts a micro game screen made of a title, a bottom section with Hit, Play and counter, a right
 * menu with stake and coins, a back arrow and an info button. onCreateView creates the concrete
 * MicroGameBaseFragment named in its arguments, links it to this frame, makes it the bottom
 * section's listener and places it in micro_game_container. The game fragment then drives the
 * controls through the getters, updateBets and showGameOver. setPlayingMode and showGameOver
 * switch the controls between in-round and between-round states. A private activity preference
 * records whether the info button was ever tapped, so it blinks only until then.
 */
package com.jalnero.hitzee.fragments.microgames;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.fragments.BaseFragment;
import com.jalnero.hitzee.objects.serverside.GameBets;
import com.jalnero.hitzee.objects.serverside.GameData;
import com.jalnero.hitzee.overlayhelp.HelpSlider;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.ResourceUtils;
import com.jalnero.hitzee.views.BottomSectionView;
import com.jalnero.hitzee.views.RightMenuView;

public class MicroGamePlayFrame extends BaseFragment implements View.OnClickListener {

    /**
     * When non-null at onCreateView, it is passed to the game fragment and the controls open in
     * playing mode.
     */
    private GameData mGameData;

    /**
     * Game fragment created in onCreateView; back-arrow clicks are routed to it.
     */
    private MicroGameBaseFragment microGameBaseFragment;

    private BottomSectionView mBottomSectionView;

    private FontTextView gameTitle;
    private RightMenuView mRightMenuView;
    private long mCounterValue;
    private ImageView backArrow;
    private ImageView infoButton;
    /**
     * Set by the game fragment but read only when the bottom section is built, so a change applies
     * the next time this view is created.
     */
    private boolean mMicroGame1;
    /**
     * Stays null unless blinking started, which saveMicroGameInfoButtonClick checks before
     * cancelling it.
     */
    private Animation microInfoButtonBlinkAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View playFrame = inflater.inflate(R.layout.micro_game_play, container, false);
        gameTitle = (FontTextView)playFrame.findViewById(R.id.game_title);
        mBottomSectionView = (BottomSectionView)playFrame.findViewById(R.id.bottom_section);
        mBottomSectionView.setMicroGamesMode(true, mMicroGame1);
        mRightMenuView = (RightMenuView)playFrame.findViewById(R.id.right_menu);
        mRightMenuView.setMicroGamesMode(true);
        // Coins and stake start from HitzeeSettings; a stored bet of 0 falls back to a stake of
        // 100.
        mRightMenuView.initCoinsView(HitzeeSettings.getCurrentCashPoints() +"");
        mRightMenuView.setStake(HitzeeSettings.getCurrentBet() == 0? 100 : HitzeeSettings.getCurrentBet());

        FragmentManager fragmentManager = getFragmentManager();
        String gameFragment = getArguments().getString("gameFragment");
        // gameLayout and gameContent are read as 0 when the arguments lack them.
        microGameBaseFragment = MicroGameBaseFragment.newMicroGameFragment(getMainActivity(), getArguments().getInt("gameLayout"), gameFragment, getArguments().getInt("gameContent"));
        gameTitle.setText("Game "+microGameBaseFragment.getGameNo());
        // Frame and data must be set before the transaction runs, because the game's onCreateView
        // calls into this frame's bottom section and replays the data.
        microGameBaseFragment.setFrame(this);
        microGameBaseFragment.setGameData(mGameData);
        mBottomSectionView.setValue(HitzeeSettings.getCounterValue(),false);
        // Uses this fragment's manager and tags the game fragment with its class name.
        fragmentManager.beginTransaction()
                .replace(R.id.micro_game_container, microGameBaseFragment, gameFragment).commit();
        // Hit, Play and auto-hit taps from the bottom section go straight to the game fragment.
        mBottomSectionView.setListener(microGameBaseFragment);
        mBottomSectionView.setActiveGame(microGameBaseFragment.getGameNo());
        backArrow = (ImageView) playFrame.findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(this);
        infoButton = (ImageView)playFrame.findViewById(R.id.info_btn);
        infoButton.setOnClickListener(this);
        // A frame created with game data starts with the stake locked, Hit enabled and the back
        // arrow hidden.
        if(mGameData != null)
        setPlayingMode();
        startMicroInfoButtonBlinkingIfNecessary();
        return playFrame;
    }

    public void setGameData(GameData gameData) {
        mGameData = gameData;
    }

    public void setCounterValue(long counterValue) {
        mCounterValue = counterValue;
    }

    /**
     * Only the stake is taken from the bets, truncated to an int.
     */
    public void updateBets(GameBets gameBets) {
        mRightMenuView.setStake((int) gameBets.getmGameBet());
    }

    public BottomSectionView getBottomSectionView() {
        return mBottomSectionView;
    }

    public RightMenuView getRightMenuView(){ return mRightMenuView; }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the main background on main_frame when this view is destroyed.
        restoreRegularBackground();
    }

    private void restoreRegularBackground() {
        View root = getMainActivity().findViewById(R.id.main_frame);
        int backgroundId = R.drawable.main_bg;
        root.setBackgroundResource(backgroundId);
    }

    private void setMicroGamesBackground() {
        View root = getMainActivity().findViewById(R.id.main_frame);
        int backgroundId = R.drawable.micro_games_background;
        root.setBackgroundResource(backgroundId);
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle.setText(gameTitle);
    }

    /**
     * Shows a custom toast at the bottom left, beside the counter. A win of 1 uses the win
     * background, 2 the lose background, and any other value keeps the layout's own. Hits of 0
     * leave the sub text empty. The x offset is the counter's right edge plus 110 pixels, so a
     * counter ending at 300 puts the toast at 410.
     */
    public void showMessageToast(String text, int hits, int win) {
        LayoutInflater inflater = getMainActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.double_toast, mBottomSectionView, false);
        if(win == 1){
            layout.setBackgroundResource(R.drawable.microgames_win);
        }
        if(win == 2){
            layout.setBackgroundResource(R.drawable.microgames_loose);
        }
        View counterView = mBottomSectionView.findViewById(R.id.counter_view);
        TextView toastText = (TextView) layout.findViewById(R.id.message_text);
        TextView toastSubText = (TextView) layout.findViewById(R.id.message_hits);
        toastText.setText(text);
        if(hits != 0){
            toastSubText.setText(hits + "");
        }else{
            toastSubText.setText("");
        }

        Toast toast = Toast.makeText(getMainActivity(), "", Toast.LENGTH_SHORT);
        toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, counterView.getRight() + 110, 0);

        toast.show();
    }

    /**
     * Puts the controls in the in-round state: auto-hit off, Play glow stopped, Hit on, stake
     * locked and back arrow hidden. showGameOver undoes each of these steps.
     */
    public void setPlayingMode() {
        mBottomSectionView.setAutoHitEnabled(false);
        mBottomSectionView.stopPlayGlowing();
        mBottomSectionView.setHitEnable(true);
        mRightMenuView.stopStakeSelectorUpDownGlowing();
        mRightMenuView.setStakeEnable(false);
        hideBackArrow();

    }

    public void hideBackArrow() {
        backArrow.setVisibility(View.INVISIBLE);
    }
    public void showBackArrow() {
        backArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The back arrow returns to the carousel through the game fragment. The info button
        // records the tap and opens the micro games help over main_frame, on the back stack.
        switch (view.getId()) {
            case R.id.back_arrow:
                microGameBaseFragment.goBackToCarousel();
                break;
            case R.id.content_game4:
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle args = new Bundle();
                args.putIntegerArrayList("imageResources", ResourceUtils.getHitingoOverlayImageResources());
                helpSlider.setArguments(args);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
                transaction.addToBackStack("HelpOverlay");
                transaction.commitAllowingStateLoss();
                break;
            case R.id.info_btn:
                saveMicroGameInfoButtonClick();
                HelpSlider helpSliderInfo = (HelpSlider) Fragment.instantiate(getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle infoArgs = new Bundle();
                infoArgs.putIntegerArrayList("imageResources", ResourceUtils.getMicroGamesHelpOverlayImageResources());
                helpSliderInfo.setArguments(infoArgs);
                FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                transaction2.add(R.id.main_frame, helpSliderInfo, "HelpOverlay");
                transaction2.addToBackStack("HelpOverlay");
                transaction2.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Blinks the info button until it has been tapped once. Alpha goes from 1 to 0 over 50 ms
     * after a 20 ms offset and reverses forever; the flag is kept in this activity's private
     * preferences.
     */
    private void startMicroInfoButtonBlinkingIfNecessary() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);

        boolean microInfoButtonCliked = sharedPref.getBoolean(getString(R.string.micro_info_button_cliked), false);
        if (!microInfoButtonCliked) {
            microInfoButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
            microInfoButtonBlinkAnimation.setDuration(50);
            microInfoButtonBlinkAnimation.setStartOffset(20);
            microInfoButtonBlinkAnimation.setRepeatMode(Animation.REVERSE);
            microInfoButtonBlinkAnimation.setRepeatCount(Animation.INFINITE);

            infoButton.startAnimation(microInfoButtonBlinkAnimation);
        }

    }


    private void saveMicroGameInfoButtonClick() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(getString(R.string.micro_info_button_cliked), true);
        // commit writes synchronously, so the flag is stored before the help opens.
        editor.commit();
        // Resetting and cancelling stop the infinite blink at once.
        if(microInfoButtonBlinkAnimation!=null) {
            microInfoButtonBlinkAnimation.reset();
            microInfoButtonBlinkAnimation.cancel();
        }
    }

    /**
     * Returns to the between-round state. The toast shows only when hits is non-zero. Then
     * auto-hit is enabled, Play glows, Hit is disabled, the stake selector glows and is enabled,
     * and the back arrow shows.
     */
    public void showGameOver(String text, int hits, int win) {
        if(hits != 0)
            showMessageToast(text, hits, win);
        mBottomSectionView.setAutoHitEnabled(true);
        mBottomSectionView.startPlayGlowing();
        mBottomSectionView.setHitEnable(false);
        mRightMenuView.startStakeSelectorUpDownGlowing();
        mRightMenuView.setStakeEnable(true);
        showBackArrow();
    }

    public boolean ismMicroGame1() {
        return mMicroGame1;
    }

    public void setmMicroGame1(boolean mMicroGame1) {
        this.mMicroGame1 = mMicroGame1;
    }
}
