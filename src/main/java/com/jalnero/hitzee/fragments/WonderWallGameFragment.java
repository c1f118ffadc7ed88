/*
 * Runs the Wonder Wall game screen. When the view is created it sends a fake-hit request and a
 * game-status request, and every server reply comes back to onResponse. onResponse stores the
 * reply in mGeneralGame and, depending on the reply's command, updates the counter, week header,
 * colour grids, point totals and right menu. The hit button sends a 13-hit command and stays
 * disabled until the reply re-enables it; the bank button sends a bank command whose reply
 * triggers a fresh status request. A card nominator of 50 marks the game finished: hitting is
 * disabled, the final bank is shown, the lobby and back-arrow buttons blink, and the card view may
 * open.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.android.volley.Response;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.WonderGameNumber;
import com.jalnero.hitzee.objects.commands.FakeHitCommand;
import com.jalnero.hitzee.objects.commands.Game13BankCommand;
import com.jalnero.hitzee.objects.commands.GameStatusCommand;
import com.jalnero.hitzee.objects.commands.HitCommand;
import com.jalnero.hitzee.objects.serverside.Game;
import com.jalnero.hitzee.objects.serverside.GameData;
import com.jalnero.hitzee.objects.serverside.GeneralGame;
import com.jalnero.hitzee.objects.serverside.WeakCountDownTimer;
import com.jalnero.hitzee.overlayhelp.HelpSlider;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.CrossFader;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.ResourceUtils;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.BottomSectionView;
import com.jalnero.hitzee.views.CounterView;
import com.jalnero.hitzee.views.RightMenuView;
import com.jalnero.hitzee.views.TimeCounterView;
import com.jalnero.hitzee.views.game13.PointsGridView;
import com.jalnero.hitzee.views.game13.PointsTopView;
import com.jalnero.hitzee.views.game13.PointsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as its own listener for server replies, the bottom section's hit and bank buttons, counter
 * scrolling, view clicks and Google API callbacks, so every command it sends passes this fragment
 * as the receiver.
 */
public class WonderWallGameFragment extends BaseFragment implements Response.Listener<GeneralGame>, BottomSectionView.BottomSectionListener,
        CounterView.CounterScrollListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "WonderWallGameFragment";

    /**
     * While true, replies to hits and status requests leave the hit button disabled; the code here
     * only ever sets it back to false, when the game is finished.
     */
    private AtomicBoolean autoHitMode = new AtomicBoolean(false);

    private View mTopSection;

    private BottomSectionView mBottomSectionView;

    private RightMenuView mRightMenuView;

    private FontTextView mWeekTextView;

    private FontTextView mWeekIntervalTextView;

    private TimeCounterView mTimeCounterView;

    /**
     * Title views: the first two always take part in the cross-fade, and the non-US item joins
     * only outside the US.
     */
    private View timeCounterView, textTitleItem, textTitleItem1, textTitleNonUsItem1;

    private ImageView lobbyButton, infoButton, arrowBackButton;

    private CrossFader crossFader;



    /**
     * Copied from the timer of each fake-hit and hit reply, then passed to the lobby fragment when
     * the lobby button is tapped.
     */
    private int weekNo;

    private Animation infoButtonBlinkAnimation;
    private Animation arrowButtonBlinkAnimation;
    private Animation lobbyButtonBlinkAnimation;

    private GoogleApiClient googleApiClient;

    /**
     * Latest server reply, overwritten on every onResponse even when that reply is not handled;
     * onAutoHitClicked and onFinishScrolling read it, so a reply must have arrived before they are
     * called.
     */
    private GeneralGame mGeneralGame;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Switches the counter to game-13 mode before its first update, so its first drawing
        // already uses that mode.
        View view = inflater.inflate(R.layout.wonderwall_game_fragment, container, false);
        mBottomSectionView = (BottomSectionView) view.findViewById(R.id.bottom_section);
        mBottomSectionView.getmCounterView().setGame13Mode(true);
        mBottomSectionView.getmCounterView().update();


        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A disconnect is needed only if a Google API client was actually created.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }


    /**
     * Blinks the info button until the user has tapped it once; saveInfoButtonClick stores the
     * flag checked here and cancels the animation. The alpha goes from 1 to 0 in 50 ms and then
     * reverses, forever, which gives a fast flicker. infoButton must already be bound.
     */
    private void startInfoButtonBlinkingIfNecessary() {

        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);

        boolean infoButtonClicked = sharedPref.getBoolean(getString(R.string.info_button_cliked), false);

        if(!infoButtonClicked){
            infoButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
            infoButtonBlinkAnimation.setDuration(50); // duration - 50ms
            infoButtonBlinkAnimation.setStartOffset(20); // start animation after 20ms
            infoButtonBlinkAnimation.setRepeatMode(Animation.REVERSE); // fade back in after each fade out
            infoButtonBlinkAnimation.setRepeatCount(Animation.INFINITE); // repeat animation forever
            infoButton.startAnimation(infoButtonBlinkAnimation);
        }
    }


    /**
     * Requires setAnimation to have run first, because both animations are created there. Stopping
     * first resets both animations, so each call restarts them from their first frame.
     */
    public void startLobbyAndArrowButtonBlinking() {

        stopLobbyAndArrowButtonBlinking();

        lobbyButton.startAnimation(lobbyButtonBlinkAnimation);
        arrowBackButton.startAnimation(arrowButtonBlinkAnimation);
    }
    /**
     * Reset followed by cancel stops the flicker and returns each animation to its start. It runs
     * on every reply that shows an unfinished game.
     */
    public void stopLobbyAndArrowButtonBlinking() {

        lobbyButtonBlinkAnimation.reset();
        lobbyButtonBlinkAnimation.cancel();

        arrowButtonBlinkAnimation.reset();
        arrowButtonBlinkAnimation.cancel();
    }


    /**
     * Fills the menu with the card data, statistics and current cash points, then shows it. If any
     * link from game to game data is null, the menu stays hidden, as set in onViewCreated.
     */
    private void initRightMenu(Game game){
        if(game != null && game.getGameStatus() != null && game.getGameStatus().getGameData()!= null) {
            mRightMenuView.init(game.getGameStatus().getGameData().getCardData(), game.getGameStatus().getGameData().getStatistics());
            mRightMenuView.initCoinsView(HitzeeSettings.getCurrentCashPoints()+"");
            mRightMenuView.setVisibility(View.VISIBLE);
        }

    }
    /**
     * The first value also reveals the bottom section. Fake-hit replies pass animated=false so the
     * initial value appears at once; hit replies animate the change.
     */
    private void setCounter(long counterValue, boolean animated) {
        mBottomSectionView.setVisibility(View.VISIBLE);
        mBottomSectionView.setValue(counterValue, animated);
    }

    /**
     * Only updates the remaining time on an existing timer view; setTopSection is what initialises
     * it.
     */
    private void setCountdownTimeCounter(WeakCountDownTimer weakCountDownTimer){
        mTimeCounterView.setRemainingTime(weakCountDownTimer, false);
    }

    /**
     * Builds the header from the reply's timer, for example week 7 gives "Week 7". It then
     * initialises the countdown and shows the section, which was hidden in onViewCreated.
     */
    private void setTopSection(WeakCountDownTimer weakCountDownTimer) {
        mWeekTextView.setText("Week " + weakCountDownTimer.getWeekNo());
        mWeekIntervalTextView.setText(weakCountDownTimer.getWeekName());
        mTimeCounterView.init(weakCountDownTimer);
        mTopSection.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the wonder-game state. Each colour's points view gets that colour's win count, and the
     * total view gets their sum, for example blue 2, yellow 1 and red 3 give 6. Each grid
     * highlights its hit numbers, the top view gets the bank list and card points, and the bottom
     * section switches to bank mode with the banks left. Nothing is drawn without a wonder game.
     */
    private void initGames(Game game){
        if(game != null && game.getGameStatus() != null && game.getGameStatus().getGameData()!= null) {

            GameData gameData = game.getGameStatus().getGameData();

            if(gameData != null && gameData.getWonHitsData() != null && gameData.getWonHitsData().getTotalWinHitsMessage() != null &&
                    !gameData.getWonHitsData().getTotalWinHitsMessage().isEmpty()){
            }
            if(gameData.getWonderGame() != null){
                ((PointsView) getView().findViewById(R.id.blue_points_view)).setNumberOfPoints(gameData.getWonderGame().getBlueWon());
                ((PointsView) getView().findViewById(R.id.yelow_points_view)).setNumberOfPoints(gameData.getWonderGame().getYellowWon());
                ((PointsView) getView().findViewById(R.id.red_points_view)).setNumberOfPoints(gameData.getWonderGame().getRedWon());
                ((PointsView) getView().findViewById(R.id.total_points_view)).setNumberOfPoints(gameData.getWonderGame().getRedWon() + gameData.getWonderGame().getYellowWon() + gameData.getWonderGame().getBlueWon());


                initGrids((PointsGridView) getView().findViewById(R.id.blue_grid_view), gameData.getWonderGame().getBlueNumbers(), R.drawable.wonder_blue_sq, R.color.hitzee_blue);

                initGrids((PointsGridView) getView().findViewById(R.id.red_grid_view), gameData.getWonderGame().getRedNumbers(), R.drawable.wonder_red_sq, R.color.hitzee_red);

                initGrids((PointsGridView) getView().findViewById(R.id.yelow_grid_view), gameData.getWonderGame().getYellowNumbers(), R.drawable.wonder_yellow_sq, R.color.hitzee_yellow);

                PointsTopView pointsTopView =((PointsTopView) getView().findViewById(R.id.points_top_view));
                pointsTopView.setBankPoints(gameData.getWonderGame().getBankList() , gameData.getCardData().getPoints());

                mBottomSectionView.setBankMode(true, gameData.getWonderGame().getBankLeft());
            }

        }
    }

    /**
     * Numbers with no hits are left as they are. An odd hit count paints the colour's square and
     * an even one paints a black square, so 3 hits show the colour and 2 hits show black. The list
     * must be non-null.
     */
    private void initGrids(PointsGridView gridView, List<WonderGameNumber> numbers, int resource, int color){

        for (WonderGameNumber wonderNumber: numbers){
            if(wonderNumber.getNoOfHits() > 0) {
                int drawable = wonderNumber.getNoOfHits() % 2 == 1  ? resource : R.drawable.wonder_black_sq;
                gridView.highlight(wonderNumber.getNumber(), drawable, Color.BLACK);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fake-hit reply supplies the counter and timer, and the status reply supplies the
        // game data; both are handled in onResponse.
        new FakeHitCommand().sendCommand(this);
        new GameStatusCommand().sendCommand(this);


        lobbyButton = (ImageView) view.findViewById(R.id.lobby_btn);
        infoButton = (ImageView) view.findViewById(R.id.info_btn);
        startInfoButtonBlinkingIfNecessary();


        mTopSection = view.findViewById(R.id.top_section);
        mWeekTextView = (FontTextView) view.findViewById(R.id.week_text_view);
        mWeekIntervalTextView = (FontTextView) view.findViewById(R.id.week_interval_text_view);
        mTimeCounterView = (TimeCounterView) view.findViewById(R.id.time_counter_view);


        //Right menu
        mRightMenuView = (RightMenuView) view.findViewById(R.id.right_menu);
        // Taps on these right-menu elements are handled by onClick.
        mRightMenuView.setLobbyButtonOnClickListener(this);
        mRightMenuView.setInfoButtonOnClickListener(this);
        mRightMenuView.setCardViewClickListener(this);

        //Bottom section
        mBottomSectionView = (BottomSectionView) view.findViewById(R.id.bottom_section);
        //Hitingo counter view
        mBottomSectionView.findViewById(R.id.counter_view).setOnClickListener(this);
        // Each of these counter and digit views leads to the counter help overlay in onClick.
        mBottomSectionView.findViewById(R.id.counter_click).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_0).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_0).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_1).setOnClickListener(this);

        mBottomSectionView.findViewById(R.id.digit_2).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_3).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_4).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_5).setOnClickListener(this);

        timeCounterView = view.findViewById(R.id.counter_layout);
        textTitleItem = view.findViewById(R.id.text_title_item);
        textTitleItem1 = view.findViewById(R.id.text_title_item1);
        textTitleNonUsItem1 = view.findViewById(R.id.text_title_non_us_item1);

        arrowBackButton = (ImageView)view.findViewById(R.id.back_arrow);
        arrowBackButton.setOnClickListener(this);

        // The loading state is cleared in onResponse by the first handled reply, and the three
        // sections below stay hidden until their data arrives: setTopSection, initRightMenu and
        // setCounter each make theirs visible again.
        showLoading();

        mTopSection.setVisibility(View.GONE);
        mRightMenuView.setVisibility(View.GONE);
        mBottomSectionView.setVisibility(View.GONE);

        // Cross-fading text items
        ArrayList<View> crossFadingTitleItems = new ArrayList<View>();
        crossFadingTitleItems.add(timeCounterView);
        crossFadingTitleItems.add(textTitleItem);
        // textTitleItem1 is hidden in every case, so only two or three views rotate.
        textTitleItem1.setVisibility(View.GONE);
        if (UserHelper.isUs()) {
            textTitleNonUsItem1.setVisibility(View.GONE);
        } else {
            crossFadingTitleItems.add(textTitleNonUsItem1);
            textTitleItem1.setVisibility(View.GONE);
        }
        crossFader = new CrossFader(500, 500, 5000, crossFadingTitleItems);
        crossFader.startCrossFading();

        mBottomSectionView.setListener(this);
        mBottomSectionView.setCounterScrollListener(this);
        mBottomSectionView.setDigitClickListener(this);
        // Hit glowing starts before any reply, independent of whether hitting is enabled.
        mBottomSectionView.startHitGlowing();

        HitzeeSettings.getInstance().putString("InPlay", "false");

        // Must run here, before any reply can start or stop the lobby and arrow blinking.
        setAnimation();
    }

    /**
     * Creates the lobby and arrow blink animations with the same flicker as the info button. It
     * only creates them; startLobbyAndArrowButtonBlinking is what starts them.
     */
    private void setAnimation() {
        lobbyButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        lobbyButtonBlinkAnimation.setDuration(50); // duration - 50ms
        lobbyButtonBlinkAnimation.setStartOffset(20); // start animation after 20ms
        lobbyButtonBlinkAnimation.setRepeatMode(Animation.REVERSE); // fade back in after each fade out
        lobbyButtonBlinkAnimation.setRepeatCount(Animation.INFINITE); // repeat animation forever


        arrowButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        arrowButtonBlinkAnimation.setDuration(50); // duration - 50ms
        arrowButtonBlinkAnimation.setStartOffset(20); // start animation after 20ms
        arrowButtonBlinkAnimation.setRepeatMode(Animation.REVERSE); // fade back in after each fade out
        arrowButtonBlinkAnimation.setRepeatCount(Animation.INFINITE); // repeat animation forever

    }


    @Override
    public void onHitClicked() {
        // User will not be able to play additional thirteen hits until now thirteen will return.

        mBottomSectionView.setHitEnable(false);
        // The COMMAND_GAME_HIT reply re-enables the button, unless the card is finished or
        // autoHitMode is set.
        new HitCommand(13).sendCommand(this);
    }

    @Override
    synchronized public void onAutoHitClicked() {
        if(mGeneralGame.getGame() != null && mGeneralGame.getGame().getGameStatus() != null && mGeneralGame.getGame().getGameStatus().getGameData()!= null
                && mGeneralGame.getGame().getGameStatus().getGameData().getWonderGame() != null && mGeneralGame.getGame().getGameStatus().getGameData().getWonderGame().getBankLeft() > 0) {
            new Game13BankCommand().sendCommand(this, null);
        }
    }

    @Override
    public void onPlayClicked() {
        //Do nothing
    }

    @Override
    public void onConnected(Bundle bundle) {
        //Do nothing
    }

    @Override
    public void onConnectionSuspended(int i) {
        //Do nothing
    }

    @Override
    public void onFinishScrolling() {
        // Once the counter stops scrolling, grids and menu are redrawn from the last stored reply,
        // so the board updates after the counter animation rather than during it.
        initGames(mGeneralGame.getGame());
        initRightMenu(mGeneralGame.getGame());
    }


    @Override
    public void onClick(View v) {
        // All counter and digit ids fall through into the counter2 case, so every one of them
        // opens the same help overlay.
        switch (v.getId()) {
            case R.id.counter_click:
            case R.id.digit_0:
            case R.id.digit_1:
            case R.id.digit_2:
            case R.id.digit_3:
            case R.id.digit_4:
            case R.id.digit_5:
            case R.id.counter_view:
                // Counter view
            case R.id.counter2: {
                trackMainEventButtonClick("CounterHelpOverlay");

                // The overlay receives its image list and a label prefix through arguments.
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(),
                        "com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle args = new Bundle();
                args.putIntegerArrayList("imageResources", ResourceUtils.getCounterOverlayImageResources());
                args.putString("labelPrefix", "CounterHelp");
                helpSlider.setArguments(args);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                // The overlay is added on top of main_frame instead of replacing it, and the
                // back-stack entry lets Back remove it. commitAllowingStateLoss lets the commit go
                // through even after the activity state has been saved.
                ft.commitAllowingStateLoss();
                break;
            }
            case R.id.back_arrow: {
                // Leaves the game by replacing the main content with the carousel fragment.
                Fragment carouselFragment = Fragment.instantiate(getMainActivity(), MainPageCarouselFragment.class.getName());
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, carouselFragment, true, carouselFragment.getClass().getName());
                break;
            }

            case R.id.lobby_btn: {
                trackMainEventButtonClick("Wonder Wall Lobby area");
                LobbyAreaFragment fragment = (LobbyAreaFragment) Fragment.instantiate(getMainActivity(),
                        "com.jalnero.hitzee.fragments.LobbyAreaFragment");
                // The lobby needs the Wonder Wall type and the week taken from the last fake-hit
                // or hit reply.
                fragment.setLobbyAreaMode(Constants.WONDERWALL_TYPE);
                fragment.setWeekNo(weekNo);
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, fragment, true);
                break;
            }
            case R.id.info_btn: {
                trackMainEventButtonClick("Info");
                // Storing the flag and cancelling the animation stops the info button from
                // blinking now and on later visits.
                saveInfoButtonClick();
                trackMainEventButtonClick("Info");
                saveInfoButtonClick();
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(),
                        "com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle args = new Bundle();
                args.putIntegerArrayList("imageResources", ResourceUtils.getWonderWallOverlayImageResource());
                args.putString("labelPrefix", "Hitingo48Info");
                helpSlider.setArguments(args);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                ft.commitAllowingStateLoss();
                break;
            }
            case R.id.card_view: {
                trackMainEventButtonClick("CardView");
                WonderWallCardViewFragment cardFragment = (WonderWallCardViewFragment) Fragment.instantiate(getMainActivity(),
                        WonderWallCardViewFragment.class.getName());
                // The card view replaces the content of main_frame, the same container the tips
                // logic in onResponse uses.
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, cardFragment, true);
                break;
            }
        }
        ;
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onResponse(GeneralGame response) {

        // Stored before the resumed check, so onFinishScrolling and onAutoHitClicked see replies
        // even if they arrived while the fragment was not resumed.
        mGeneralGame = response;

        // A null reply, or one that arrives while not resumed, is only stored: loading stays
        // visible and no view changes.
        if(mResumed && response != null){
            hideLoading();
            Log.i("MainPageFragment", "Received command is " + response.getCommand());

            switch (response.getCommand()) {
                case COMMAND_FAKE_HIT:
                    setCounter(response.getCounterValue(), false);
                    setTopSection(response.getWeakCountDownTimer());
                    // The week is kept in the field for the lobby and also saved to settings as
                    // text.
                    weekNo = response.getWeakCountDownTimer().getWeekNo();
                    HitzeeSettings.getInstance().putString("WeekNo", "" + weekNo);
                    HitzeeSettings.getInstance().putString("WeekName", response.getWeakCountDownTimer().getWeekName());
                    break;
                case COMMAND_GAME_HIT:

                    // Every hit reply sets the tips flag. If this hit finishes the card, the check
                    // below sees it and opens the card view once, then clears the flag.
                    UserHelper.saveShowTips(true);

                    setCounter(response.getCounterValue(), true);
                    setCountdownTimeCounter(response.getWeakCountDownTimer());
                    weekNo = response.getWeakCountDownTimer().getWeekNo();
                    HitzeeSettings.getInstance().putString("WeekNo", "" + weekNo);

                    if(response.getGame().getGameStatus().getGameData().getCardData() != null
                            && response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 50) {
                        mBottomSectionView.setHitEnable(false);
                        mBottomSectionView.setAutoHitEnabled(false);
                        autoHitMode.set(false);
                        
                        PointsTopView pointsTopView =((PointsTopView) getView().findViewById(R.id.points_top_view));
                        GameData gameData = mGeneralGame.getGame().getGameStatus().getGameData();
                        // The final bank is the sum of the three colours' wins together with the
                        // card's points.
                        pointsTopView.setFinalBank(gameData.getWonderGame().getRedWon() + gameData.getWonderGame().getYellowWon() + gameData.getWonderGame().getBlueWon(), gameData.getCardData().getPoints());
                        startLobbyAndArrowButtonBlinking();

                        if(UserHelper.getShowTips()){
                            WonderWallCardViewFragment fragment = (WonderWallCardViewFragment) Fragment.instantiate(getMainActivity(),
                                    WonderWallCardViewFragment.class.getName());
                            FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, fragment, true);
                            UserHelper.saveShowTips(false);
                        }
                        
                    }else {
                        // For an unfinished card, the lobby and arrow blinking stops and hitting
                        // is allowed again unless autoHitMode is set.
                        stopLobbyAndArrowButtonBlinking();

                        if(!autoHitMode.get()) {
                            mBottomSectionView.setHitEnable(true);
                        }
                    }
                    break;
                case COMMAND_GAME_STATUS:
                    // These two calls draw first; each checks for nulls itself. The nested checks
                    // below cover only the card-data path.
                    initGames(response.getGame());
                    initRightMenu(response.getGame());

                    if(response.getGame() != null && response.getGame().getGameStatus() != null
                            && response.getGame().getGameStatus().getGameData() != null
                            && response.getGame().getGameStatus().getGameData().getCardData() != null)  {
                        if(response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 50) {
                            startLobbyAndArrowButtonBlinking();
                            PointsTopView pointsTopView = ((PointsTopView) getView().findViewById(R.id.points_top_view));
                            GameData gameData = mGeneralGame.getGame().getGameStatus().getGameData();
                            pointsTopView.setFinalBank(gameData.getWonderGame().getRedWon() + gameData.getWonderGame().getYellowWon() + gameData.getWonderGame().getBlueWon(), gameData.getCardData().getPoints());
                        }else {
                            stopLobbyAndArrowButtonBlinking();
                        }

                        // If showTips set true and game is completed... open card view fragment
                        if(response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 50) {
                            mBottomSectionView.setHitEnable(false);
                            mBottomSectionView.setAutoHitEnabled(false);
                            autoHitMode.set(false);

                            if(UserHelper.getShowTips()){
                                WonderWallCardViewFragment fragment = (WonderWallCardViewFragment) Fragment.instantiate(getMainActivity(),
                                        WonderWallCardViewFragment.class.getName());
                                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, fragment, true);
                                UserHelper.saveShowTips(false);
                            }

                        }else {
                            if(!autoHitMode.get()) {
                                mBottomSectionView.setHitEnable(true);
                            }
                        }
                    }

                    break;
                case COMMAND_GAME13_BANK:
                    // A bank reply carries no board data to draw, so a fresh status request
                    // fetches the updated state.
                    new GameStatusCommand().sendCommand(this);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Every tracked click uses the same category and action; only the label differs.
     */
    private void trackMainEventButtonClick(String label) {
        track("Wonder Wall", "Button Click", label);
    }

    /**
     * commit() writes the flag synchronously, so the next onViewCreated reads true and skips the
     * blinking. The null check covers the case where blinking never started because the flag was
     * already set.
     */
    private void saveInfoButtonClick() {

        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(getString(R.string.info_button_cliked), true);
        editor.commit();

        if (infoButtonBlinkAnimation != null) {
            infoButtonBlinkAnimation.reset();
            infoButtonBlinkAnimation.cancel();
        }
    }

}
