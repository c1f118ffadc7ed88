/*
 * Runs the single Hitingo game screen. When the view is created it sends a fake-hit command and a
 * game-status command, with this fragment as the listener. Every reply comes back through
 * onResponse, which branches on the command type to fill in the counter, the week header, the game
 * view, the right menu and the hit buttons. A hit sends HitCommand(12). While auto-hit mode is on,
 * each finished counter scroll sends the next hit. A card nominator of exactly 48 disables hitting
 * and makes the lobby and back-arrow buttons blink. The remaining clicks open help overlays or
 * replace the visible fragment.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.commands.FakeHitCommand;
import com.jalnero.hitzee.objects.commands.GameStatusCommand;
import com.jalnero.hitzee.objects.commands.HitCommand;
import com.jalnero.hitzee.objects.serverside.Game;
import com.jalnero.hitzee.objects.serverside.GameData;
import com.jalnero.hitzee.objects.serverside.GeneralGame;
import com.jalnero.hitzee.objects.serverside.WeakCountDownTimer;
import com.jalnero.hitzee.overlayhelp.HelpSlider;
import com.jalnero.hitzee.popups.TipsPopUp;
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
import com.jalnero.hitzee.views.games.SingleHitingoGameView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class HitingoGameFragment extends BaseFragment implements Response.Listener<GeneralGame>,
        BottomSectionView.BottomSectionListener, CounterView.CounterScrollListener,
        View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * When true, onFinishScrolling sends another hit through autoHit after each counter scroll, so
     * hits keep coming in a loop. onAutoHitClicked toggles it. The back arrow and a nominator of
     * 48 clear it. While it is set, replies below 48 leave the manual hit button disabled.
     */
    private AtomicBoolean autoHitMode = new AtomicBoolean(false);
    private static final String TAG = "HitingoGameFragment";

    private BottomSectionView mBottomSectionView;
    private TimeCounterView mTimeCounterView;
    private CrossFader crossFader;
    private View mTopSection;
    private RightMenuView mRightMenuView;
    private FontTextView mWeekTextView;
    private FontTextView mWeekIntervalTextView;
    /**
     * Holds the latest reply. It is assigned before the mResumed check in onResponse, so
     * onFinishScrolling can re-read a reply that arrived while the fragment was not resumed.
     */
    private GeneralGame mGeneralGame;
    private GoogleApiClient googleApiClient;
    private ImageView lobbyButton;
    private ImageView infoButton;
    private Animation lobbyButtonBlinkAnimation;
    private Animation arrowButtonBlinkAnimation;
    private Animation infoButtonBlinkAnimation;

    private SingleHitingoGameView mHitingoGameView;

    private View timeCounterView;
    private View textTitleItem;
    private View textTitleItem1;
    private View textTitleNonUsItem1;

    private ImageView arrowBackButton;

    /**
     * Week number taken from the last fake-hit or hit reply and handed to LobbyAreaFragment on a
     * lobby click. It stays 0 until one of those replies has been handled.
     */
    private int weekNo;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The counter is put into game-12 mode before update(), so the refresh already runs with
        // that mode set.
        View view = inflater.inflate(R.layout.hitingo_game_fragment, container, false);
        mBottomSectionView = (BottomSectionView) view.findViewById(R.id.bottom_section);
        mBottomSectionView.getmCounterView().setGame12Mode(true);
        mBottomSectionView.getmCounterView().update();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is disconnected only if it exists; otherwise nothing is done.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Blinks the info button until it has been clicked once. The flag it reads is the preference
     * that saveInfoButtonClick sets to true.
     */
    private void startInfoButtonBlinkingIfNecessary() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        boolean infoButtonClicked = sharedPref.getBoolean(getString(R.string.info_button_cliked), false);
        // When the flag is already set, infoButtonBlinkAnimation is never created and stays null,
        // which is why saveInfoButtonClick checks for null before cancelling it.
        if (!infoButtonClicked) {
            infoButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from visible to invisible
            infoButtonBlinkAnimation.setDuration(50); // duration - 50 ms
            infoButtonBlinkAnimation.setStartOffset(20); // start animation after 20 milisec
            infoButtonBlinkAnimation.setRepeatMode(Animation.REVERSE); // do reverse repeat (so it will be visible -> inbisible -> visible)
            infoButtonBlinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation
            infoButton.startAnimation(infoButtonBlinkAnimation);
        }
    }

    /**
     * Stops both animations before starting them, so a call while they are already running begins
     * a fresh blink. It relies on setAnimation having built the two animation fields; otherwise
     * they are null.
     */
    public void startLobbyAndArrowButtonBlinking() {
        stopLobbyAndArrowButtonBlinking();
        lobbyButton.startAnimation(lobbyButtonBlinkAnimation);
        arrowBackButton.startAnimation(arrowButtonBlinkAnimation);
    }

    /**
     * reset() and then cancel() on both blink animations. Calling this when they were never
     * started is harmless, but the fields must already exist.
     */
    public void stopLobbyAndArrowButtonBlinking() {
        lobbyButtonBlinkAnimation.reset();
        lobbyButtonBlinkAnimation.cancel();
        arrowButtonBlinkAnimation.reset();
        arrowButtonBlinkAnimation.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both replies reach onResponse. FAKE_HIT fills the counter and the week header;
        // GAME_STATUS fills the game view, the right menu and the button state.
        new FakeHitCommand().sendCommand(this);
        new GameStatusCommand().sendCommand(this);

        lobbyButton = (ImageView) view.findViewById(R.id.lobby_btn);
        infoButton = (ImageView) view.findViewById(R.id.info_btn);
        // Needs infoButton, which is assigned on the line above.
        startInfoButtonBlinkingIfNecessary();

        mTopSection = view.findViewById(R.id.top_section);
        mWeekTextView = (FontTextView) view.findViewById(R.id.week_text_view);
        mWeekIntervalTextView = (FontTextView) view.findViewById(R.id.week_interval_text_view);
        mTimeCounterView = (TimeCounterView) view.findViewById(R.id.time_counter_view);
        mRightMenuView = (RightMenuView) view.findViewById(R.id.right_menu);
        // The right menu sends its lobby, info and card clicks to onClick here.
        mRightMenuView.setLobbyButtonOnClickListener(this);
        mRightMenuView.setInfoButtonOnClickListener(this);
        mRightMenuView.setCardViewClickListener(this);
        mBottomSectionView = (BottomSectionView) view.findViewById(R.id.bottom_section);
        // Tapping the counter or any digit from 0 to 5 opens the counter help overlay in onClick.
        mBottomSectionView.findViewById(R.id.counter_view).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.counter_click).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_0).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_1).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_2).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_3).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_4).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_5).setOnClickListener(this);
        mHitingoGameView = (SingleHitingoGameView) view.findViewById(R.id.hitingo_game_view);

        // Tapping the game view opens the Hitingo 48 help overlay.
        mHitingoGameView.setOnClickListener(this);

        timeCounterView = view.findViewById(R.id.counter_layout);
        textTitleItem = view.findViewById(R.id.text_title_item);
        textTitleItem1 = view.findViewById(R.id.text_title_item1);
        textTitleNonUsItem1 = view.findViewById(R.id.text_title_non_us_item1);

        arrowBackButton = (ImageView) view.findViewById(R.id.back_arrow);
        arrowBackButton.setOnClickListener(this);

        // Loading stays visible and the three sections stay hidden until replies arrive. Any
        // non-null reply hides loading. setTopSection, initRightMenu and setCounter each make
        // their own section visible again.
        showLoading();
        mTopSection.setVisibility(View.GONE);
        mRightMenuView.setVisibility(View.GONE);
        mBottomSectionView.setVisibility(View.GONE);

        //cross fading title
        final ArrayList<View> crossFadingTitleItems = new ArrayList<>();
        // US users cross-fade two views, the counter and the title. Everyone else gets the non-US
        // title as a third view. textTitleItem1 is hidden on both paths and never joins the fade.
        crossFadingTitleItems.add(timeCounterView);
        crossFadingTitleItems.add(textTitleItem);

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
        mBottomSectionView.startHitGlowing();
        // Stores the string "false" under "InPlay" each time the view is created.
        HitzeeSettings.getInstance().putString("InPlay", "false");
        // start/stopLobbyAndArrowButtonBlinking dereference the two animations built here, so they
        // depend on this call.
        setAnimation();

    }

    /**
     * Builds the lobby and back-arrow blink animations with the same settings as the info-button
     * blink, but does not start them.
     */
    private void setAnimation() {
        lobbyButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from visible to invisible
        lobbyButtonBlinkAnimation.setDuration(50); // duration - 50 ms
        lobbyButtonBlinkAnimation.setStartOffset(20); // start animation after 20 milisec
        lobbyButtonBlinkAnimation.setRepeatMode(Animation.REVERSE); // do reverse repeat (so it will be visible -> inbisible -> visible)
        lobbyButtonBlinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation

        arrowButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from visible to invisible
        arrowButtonBlinkAnimation.setDuration(50); // duration - 50 ms
        arrowButtonBlinkAnimation.setStartOffset(20); // start animation after 20 milisec
        arrowButtonBlinkAnimation.setRepeatMode(Animation.REVERSE); // do reverse repeat (so it will be visible -> inbisible -> visible)
        arrowButtonBlinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation
    }

    /**
     * Returns silently when the game, its status or its data is null. Otherwise it shows the
     * won-hits toast, initialises the game view, and may show one tip. getmSingleFullHouse cannot
     * equal both 1 and 2, so each call shows at most one tip.
     */
    private void initGames(Game game) {
        if (game == null || game.getGameStatus() == null || game.getGameStatus().getGameData() == null) {
            return;
        }
        GameData gameData = game.getGameStatus().getGameData();
        // A toast is shown only when the message is non-empty. showMessageToast also drops it when
        // the hit total is "0".
        if (gameData != null && gameData.getWonHitsData() != null && gameData.getWonHitsData().getTotalWinHitsMessage() != null && !gameData.getWonHitsData().getTotalWinHitsMessage().isEmpty()) {
            // The hit total is passed as text, so a total of 20 becomes "20".
            showMessageToast(gameData.getWonHitsData().getTotalWinHitsMessage(), "" + gameData.getWonHitsData().getTotalWonHits());
        }

        // Passes the won Hitingo count to the game view, or 0 when there is no won-hits data.
        if (gameData.getWonHitsData() != null) {
            mHitingoGameView.init(gameData.getHitingoGameData(), gameData.getWonHitsData().getHitingo());
        } else {
            mHitingoGameView.init(gameData.getHitingoGameData(), 0);
        }

        if (UserHelper.getShowTips() && gameData.getHitingoGameData().getmSingleFullHouse() == 1) {
            showTip(R.drawable.singlehitingo_tip_1, false);
            UserHelper.saveShowTips(false);
        }

        if (UserHelper.getShowTips() && gameData.getHitingoGameData().getmSingleFullHouse() == 2) {
            showTip(R.drawable.singlehitingo_tip_2, false);
            UserHelper.saveShowTips(false);
        }
    }

    /**
     * Builds a custom toast next to the counter. It is skipped entirely when the hits text is "0".
     * With "50" the layout keeps its own background; any other value gets the orange one.
     */
    private void showMessageToast(String message, String hits) {

        if (!"0".equals(hits)) {

            LayoutInflater inflater = getMainActivity().getLayoutInflater();
            View layout = inflater.inflate(R.layout.double_toast,
                    mBottomSectionView, false);

            if (!"50".equals(hits)) {
                layout.setBackgroundResource(R.drawable.toast_bg_orange);
            }

            View counterView = mBottomSectionView.findViewById(R.id.counter_view);

            TextView messageText = (TextView) layout.findViewById(R.id.message_text);
            TextView hitsText = (TextView) layout.findViewById(R.id.message_hits);

            messageText.setText(message);
            // There is no space before the unit, so hits "20" shows as "20Pts.".
            hitsText.setText(hits + "Pts.");

            Toast toast = Toast.makeText(getMainActivity(), "", Toast.LENGTH_SHORT);
            toast.setView(layout);
            // The x offset is measured from the left and equals the counter's right edge plus 110
            // px. For example, a right edge at 300 puts the toast at 410.
            toast.setGravity(Gravity.LEFT | Gravity.BOTTOM, counterView.getRight() + 110, 0);
            toast.show();
        }
    }


    /**
     * Uses the same null guard as initGames. It fills the menu from the card data and statistics,
     * shows the current cash points as a string, and then makes the menu visible.
     */
    private void initRightMenu(Game game) {
        if (game == null || game.getGameStatus() == null || game.getGameStatus().getGameData() == null) {
            return;
        }
        mRightMenuView.init(game.getGameStatus().getGameData().getCardData(), game.getGameStatus().getGameData().getStatistics());
        mRightMenuView.initCoinsView("" + HitzeeSettings.getCurrentCashPoints());
        mRightMenuView.setVisibility(View.VISIBLE);
    }

    /**
     * Also reveals the bottom section. Fake-hit replies pass animate false; hit replies pass true.
     */
    private void setCounter(long value, boolean animate) {
        mBottomSectionView.setVisibility(View.VISIBLE);
        mBottomSectionView.setValue(value, animate);
    }

    private void setCountdownTimeCounter(WeakCountDownTimer weakCountDownTimer) {
        mTimeCounterView.setRemainingTime(weakCountDownTimer, false);
    }

    /**
     * The header reads "Week " followed by the number, so week 7 shows as "Week 7". It also
     * initialises the countdown and shows the top section.
     */
    private void setTopSection(WeakCountDownTimer weakCountDownTimer) {
        mWeekTextView.setText("Week " + weakCountDownTimer.getWeekNo());
        mWeekIntervalTextView.setText(weakCountDownTimer.getWeekName());
        mTimeCounterView.init(weakCountDownTimer);
        mTopSection.setVisibility(View.VISIBLE);
    }

    /**
     * Plays sound s5 and adds a TipsPopUp over main_frame under the back-stack name "TipsPopUp".
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state. The video callback replaces main_content_frame with a VideoFragment for
     * "hitzeequicktip". Both calls in this file pass videoAfterPopUp as false.
     */
    private void showTip(int resourceTip, boolean videoAfterPopUp) {
        MediaPlayer mp = MediaPlayer.create(getMainActivity(), R.raw.s5);
        mp.start();

        TipsPopUp popUpTips = (TipsPopUp) Fragment.instantiate(getMainActivity(), TipsPopUp.class.getName());
        Bundle args = new Bundle();
        args.putInt(TipsPopUp.TIPS_RESOURCE, resourceTip);
        args.putBoolean(TipsPopUp.SHOW_VIDEO_AFTER_POPUP, videoAfterPopUp);
        popUpTips.setArguments(args);
        popUpTips.setVideoListener(new TipsPopUp.ShowVideo() {
            @Override
            public void showVideo() {
                VideoFragment videoFragment = (VideoFragment) Fragment.instantiate(getMainActivity(),
                        VideoFragment.class.getName());
                Bundle videoArgs = new Bundle();
                videoArgs.putString("video", "hitzeequicktip");
                videoFragment.setArguments(videoArgs);
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, videoFragment, true);
            }
        });

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.animator.fade_in, R.animator.fade_out);
        ft.add(R.id.main_frame, popUpTips, "TipsPopUp");
        ft.addToBackStack("TipsPopUp");
        ft.commitAllowingStateLoss();
    }

    /**
     * Same pattern as showTip, but it adds a one-image HelpSlider with a slide animation under the
     * back-stack name "HelpOverlay".
     */
    private void showSlideTip(String labelPrefix, int resImage) {
        MediaPlayer mp = MediaPlayer.create(getMainActivity(), R.raw.s5);
        mp.start();

        HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), HelpSlider.class.getName());
        Bundle args = new Bundle();
        ArrayList<Integer> imageResources = new ArrayList<>();
        imageResources.add(resImage);
        args.putIntegerArrayList("imageResources", imageResources);
        args.putString("labelPrefix", labelPrefix);
        helpSlider.setArguments(args);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.animator.slide_in, R.animator.slide_out);
        ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
        ft.addToBackStack("HelpOverlay");
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause so the countdown view can stop its own updates.
        mTimeCounterView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume so the countdown view can restart.
        mTimeCounterView.onResume();
    }

    /**
     * Single entry point for every reply to the commands this fragment sends. Views are touched
     * only while mResumed is true. Commands not listed in the switch are ignored.
     */
    @Override
    public void onResponse(GeneralGame response) {
        mGeneralGame = response;
        if (!mResumed) return;
        if (response != null) {
            hideLoading();
            Log.i("MainPageFragment", "Received command is " + response.getCommand());
            switch (response.getCommand()) {
                case COMMAND_FAKE_HIT:
                    // No animation here, so the counter jumps straight to the server value. The
                    // week number and name are also saved to HitzeeSettings as strings.
                    setCounter(response.getCounterValue(), false);
                    setTopSection(response.getWeakCountDownTimer());
                    weekNo = response.getWeakCountDownTimer().getWeekNo();
                    HitzeeSettings.getInstance().putString("WeekNo", "" + weekNo);
                    HitzeeSettings.getInstance().putString("WeekName", response.getWeakCountDownTimer().getWeekName());
                    break;
                case COMMAND_GAME_STATUS:

                    // Both calls null-check the game chain themselves, so a partial status only
                    // skips those parts.
                    initGames(response.getGame());
                    initRightMenu(response.getGame());

                    // Blinking and hit enabling are decided only when the game data with its card
                    // data is present. Otherwise the buttons keep their current state.
                    if (response.getGame() != null && response.getGame().getGameStatus() != null
                            && response.getGame().getGameStatus().getGameData() != null
                            && response.getGame().getGameStatus().getGameData().getCardData() != null) {
                        // Only exactly 48 starts the blink. Any other value, such as 47, stops it.
                        if (response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 48) {
                            startLobbyAndArrowButtonBlinking();
                        } else {
                            stopLobbyAndArrowButtonBlinking();
                        }

                        mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getCardName();
                        mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getNominator();

                        // At 48 hitting is switched off entirely, auto-hit included. The card view
                        // then replaces main_frame once, if the show-tips flag allows it, and the
                        // flag is saved as false afterwards.
                        if (response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 48) {
                            mBottomSectionView.setHitEnable(false);
                            mBottomSectionView.setAutoHitEnabled(false);
                            autoHitMode.set(false);

                            if (UserHelper.getShowTips()) {
                                HitingoCardViewFragment hitingoCardViewFragment = (HitingoCardViewFragment) Fragment.instantiate(getMainActivity(), HitingoCardViewFragment.class.getName());
                                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, hitingoCardViewFragment, true);
                                UserHelper.saveShowTips(false);
                            }
                        } else {
                            // Below 48 the hit button is re-enabled only when auto-hit is off,
                            // because auto-hit sends its own hits.
                            if (!autoHitMode.get()) {
                                mBottomSectionView.setHitEnable(true);
                            }
                        }
                    }
                    break;
                case COMMAND_GAME_HIT:
                    // Sets the show-tips flag to true before the checks below, and before
                    // initGames reads it again from onFinishScrolling.
                    UserHelper.saveShowTips(true);
                    // The counter scrolls with animation. onFinishScrolling, registered as the
                    // scroll listener, then refreshes the game data and continues auto-hit.
                    setCounter(response.getCounterValue(), true);
                    setCountdownTimeCounter(response.getWeakCountDownTimer());
                    weekNo = response.getWeakCountDownTimer().getWeekNo();
                    HitzeeSettings.getInstance().putString("WeekNo", "" + weekNo);

                    if (response.getGame().getGameStatus().getGameData().getCardData() != null
                            && response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 48) {
                        mBottomSectionView.setHitEnable(false);
                        mBottomSectionView.setAutoHitEnabled(false);
                        autoHitMode.set(false);

                        // Unlike GAME_STATUS, this branch starts the blink inside the same 48
                        // check that disables hitting.
                        startLobbyAndArrowButtonBlinking();

                        if (UserHelper.getShowTips()) {
                            HitingoCardViewFragment hitingoCardViewFragment = (HitingoCardViewFragment) Fragment.instantiate(getMainActivity(), HitingoCardViewFragment.class.getName());
                            FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, hitingoCardViewFragment, true);
                            UserHelper.saveShowTips(false);
                        }
                    } else {
                        // Below 48 or without card data, the lobby and back-arrow blink is stopped
                        // and the hit button is re-enabled unless auto-hit is running.
                        stopLobbyAndArrowButtonBlinking();
                        if (!autoHitMode.get()) {
                            mBottomSectionView.setHitEnable(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * True when the stored month name matches monthName, ignoring case. When nothing is stored,
     * the stored value is null and equalsIgnoreCase returns false. monthName itself must not be
     * null.
     */
    private boolean wasCardViewFragmentDisplayed(String monthName) {
        SharedPreferences sharedPref = getMainActivity().getPreferences(Context.MODE_PRIVATE);
        return monthName.equalsIgnoreCase(sharedPref.getString(getMainActivity().getResources().getString(R.string.card_view_displayed), null));
    }

    @Override
    public void onHitClicked() {
        // The button stays disabled until a GAME_HIT reply below 48 re-enables it, and only if
        // auto-hit is off.
        mBottomSectionView.setHitEnable(false);
        new HitCommand(12).sendCommand(this);
    }

    @Override
    public synchronized void onPlayClicked() {
        // Only shows a short "click play" toast.
        Toast toast = Toast.makeText(getMainActivity(), "click play", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Flips auto-hit mode. Turning it on disables the manual button and sends the first hit; the
     * rest come from autoHit after each scroll. Turning it off re-enables the manual button. It
     * shares the fragment's monitor with autoHit.
     */
    @Override
    public synchronized void onAutoHitClicked() {
        boolean previous = autoHitMode.get();
        autoHitMode.set(!previous);
        if (!previous) {
            mBottomSectionView.setAutoHitPressed(true);
            mBottomSectionView.setHitEnable(false);
            new HitCommand(12).sendCommand(this);
        } else {
            mBottomSectionView.setAutoHitPressed(false);
            mBottomSectionView.setHitEnable(true);
        }
    }

    @Override
    public void onFinishScrolling() {
        // Reuses the stored reply, normally the hit reply whose counter just finished scrolling,
        // to refresh the game view and the right menu before the next auto-hit.
        if (mGeneralGame != null) {

            initGames(mGeneralGame.getGame());
            initRightMenu(mGeneralGame.getGame());

            if (mGeneralGame.getGame() != null && mGeneralGame.getGame().getGameStatus() != null
                    && mGeneralGame.getGame().getGameStatus().getGameData() != null
                    && mGeneralGame.getGame().getGameStatus().getGameData().getCardData() != null) {
                mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getCardName();
                mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getNominator();
            }
            autoHit();
        }
    }

    /**
     * Sends one hit only while the mode is on. Each reply then scrolls the counter and calls back
     * here, so the loop ends only when the flag is cleared.
     */
    private synchronized void autoHit() {
        if (autoHitMode.get()) {
            new HitCommand(12).sendCommand(this);
        }
    }

    private void trackMainEventButtonClick(String label) {
        // Every event logged from this screen uses the category "Single Hitingo" and the action
        // "Button Click".
        track("Single Hitingo", "Button Click", label);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The three counter ids have no body and fall through to the digit case, so all of
            // them open the counter help overlay.
            case R.id.counter2:
            case R.id.counter_view:
            case R.id.counter_click:

            case R.id.digit_0:
            case R.id.digit_1:
            case R.id.digit_2:
            case R.id.digit_3:
            case R.id.digit_4:
            case R.id.digit_5: {
                trackMainEventButtonClick("CounterHelpOverlay");
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), HelpSlider.class.getName());
                Bundle args = new Bundle();
                ArrayList<Integer> imageResourcesList = ResourceUtils.getCounterOverlayImageResources();
                args.putIntegerArrayList("imageResources", imageResourcesList);
                args.putString("labelPrefix", "CounterHelp");
                helpSlider.setArguments(args);

                // No custom animations are set here, unlike showSlideTip.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                ft.commitAllowingStateLoss();
            }
            break;
            case R.id.back_arrow: {
                // Stops auto-hit before leaving, so no further hits are sent from
                // onFinishScrolling.
                mBottomSectionView.setAutoHitEnabled(false);
                autoHitMode.set(false);

                Fragment fragment = Fragment.instantiate(getMainActivity(), MainPageCarouselFragment.class.getName());
                // The carousel fragment is tagged with its own class name.
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, fragment, true, fragment.getClass().getName());
            }
            break;
            case R.id.pyramid_game_view: {
                trackMainEventButtonClick("PyramidHelpOverlay");
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), HelpSlider.class.getName());
                Bundle args = new Bundle();
                ArrayList<Integer> imageResourcesList = ResourceUtils.getPyramidOverlayImageResources();
                args.putIntegerArrayList("imageResources", imageResourcesList);
                args.putString("labelPrefix", "PyramidHelp");
                args.putBoolean("showShipe", true);
                helpSlider.setArguments(args);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                ft.commitAllowingStateLoss();
                // return instead of break; since this is the last statement in the case, the
                // effect is the same.
                return;
            }
            case R.id.circle_game_view: {
                trackMainEventButtonClick("CircleHelpOverlay");
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), HelpSlider.class.getName());
                Bundle args = new Bundle();
                ArrayList<Integer> imageResourcesList = ResourceUtils.getCircleOverlayImageResources();
                args.putIntegerArrayList("imageResources", imageResourcesList);
                args.putString("labelPrefix", "CircleHelp");
                args.putBoolean("showShipe", true);
                helpSlider.setArguments(args);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                ft.commitAllowingStateLoss();
            }
            break;
              // The ladders overlay passes the "showShipe" flag, as the pyramid and circle
              // overlays do.
              case R.id.ladders_game_view: {
                trackMainEventButtonClick("LaddersHelpOverlay");
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), HelpSlider.class.getName());
                Bundle args = new Bundle();
                ArrayList<Integer> imageResourcesList = ResourceUtils.getLadderOverlayImageResources();
                args.putIntegerArrayList("imageResources", imageResourcesList);
                args.putString("labelPrefix", "LaddersHelp");
                args.putBoolean("showShipe", true);
                helpSlider.setArguments(args);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                ft.commitAllowingStateLoss();
            }
            break;
            case R.id.hitingo_game_view: {
                trackMainEventButtonClick("Hittigo48HelpOverlay");
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), HelpSlider.class.getName());
                Bundle args = new Bundle();
                ArrayList<Integer> imageResourcesList = ResourceUtils.getHitingo48OverlayImageResource();
                args.putIntegerArrayList("imageResources", imageResourcesList);
                args.putString("labelPrefix", "HittingoHelp");
                args.putBoolean("showShipe", true);
                helpSlider.setArguments(args);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                ft.commitAllowingStateLoss();
            }
            break;
            case R.id.info_btn: {
                trackMainEventButtonClick("Info");
                // Saving the click first also stops the blink and stops future views from starting
                // it.
                saveInfoButtonClick();
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(getMainActivity(), HelpSlider.class.getName());
                Bundle args = new Bundle();
                // Uses the same images as the Hitingo 48 overlay, but a different label prefix and
                // no "showShipe" flag.
                ArrayList<Integer> imageResourcesList = ResourceUtils.getHitingo48OverlayImageResource();

                args.putIntegerArrayList("imageResources", imageResourcesList);
                args.putString("labelPrefix", "Hitingo48Info");
                helpSlider.setArguments(args);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(R.id.main_frame, helpSlider, "HelpOverlay");
                ft.addToBackStack("HelpOverlay");
                ft.commitAllowingStateLoss();
            }
            break;

            case R.id.card_view: {
                trackMainEventButtonClick("CardView");

                HitingoCardViewFragment hitingoCardViewFragment = (HitingoCardViewFragment) Fragment.instantiate(getMainActivity(), HitingoCardViewFragment.class.getName());
                // Replaces main_frame, which is the frame the help overlays are added to.
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, hitingoCardViewFragment, true);
            }
            break;
            case R.id.lobby_btn: {
                trackMainEventButtonClick("Lobby area");
                LobbyAreaFragment fragment = (LobbyAreaFragment) Fragment.instantiate(getMainActivity(), LobbyAreaFragment.class.getName());
                // weekNo comes from the last fake-hit or hit reply, or 0 if none has arrived yet.
                fragment.setLobbyAreaMode(Constants.HITINGO_TYPE);
                fragment.setWeekNo(weekNo);
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, fragment, true);
            }
            break;
        }
    }

    private void saveInfoButtonClick() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(getString(R.string.info_button_cliked), true);
        // commit() writes synchronously, so the flag is stored before the animation is cancelled.
        editor.commit();
        // The animation is null when the info button was already clicked before this view was
        // created.
        if (infoButtonBlinkAnimation != null) {
            infoButtonBlinkAnimation.reset();
            infoButtonBlinkAnimation.cancel();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only logs the last known latitude and longitude. Nothing is logged when the fused
        // provider has no location.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (lastLocation != null) {
            Log.i("Location", "Latitude" + lastLocation.getLatitude());
            Log.i("Location", "Longitude" + lastLocation.getLongitude());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Exposes the bottom section view, reassigned in onViewCreated, to other code.
     */
    public BottomSectionView getmBottomSectionView() {
        return mBottomSectionView;
    }
}
