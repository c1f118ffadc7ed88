/*
 * Drives the main game screen: it sends hit and status commands, draws the server's replies into
 * the counter, the week header, four game panels and the right menu, and opens help, tip, card,
 * lobby and carousel screens. onViewCreated hides every section and shows the loader, sends a fake
 * hit and a game-status command, and wires this fragment as the listener for clicks, the bottom
 * section, its counter scroll and its digits. Each reply arrives in onResponse, which is kept in
 * mGeneralGame and, while resumed, dispatched on its command to reveal and fill the hidden
 * sections. Auto hit is a loop: a hit reply animates the counter, onFinishScrolling then calls
 * autoHit, which sends the next hit while autoHitMode stays set.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.jalnero.hitzee.fragments.carousel.Scalable;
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
import com.jalnero.hitzee.views.games.CircleGameView;
import com.jalnero.hitzee.views.games.HitingoGameView;
import com.jalnero.hitzee.views.games.LaddersGameView;
import com.jalnero.hitzee.views.games.PyramidGameView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as the Volley response listener for GeneralGame replies and as the click, bottom-section
 * and counter-scroll listener for its own views. It also declares the Google API connection
 * callbacks.
 */
public class MainPageFragment extends BaseFragment implements Response.Listener<GeneralGame>,
        BottomSectionView.BottomSectionListener,
        CounterView.CounterScrollListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "MainPageFragment";
    private BottomSectionView mBottomSectionView;
    private HitingoGameView mHitingoGameView;
    private LaddersGameView mLaddersGameView;
    private PyramidGameView mPyramidGameView;
    private CircleGameView mCircleGameView;
    private View mFirstGameRow;
    private View mSecondGameRow;
    /**
     * Auto-hit flag shared by the click handlers, onResponse and onFinishScrolling; while true,
     * hit replies keep the hit button disabled and each finished counter scroll sends another hit.
     */
    private AtomicBoolean autoHitMode;
    private RightMenuView mRightMenuView;
    /**
     * Latest server reply of any command, stored even when it is not drawn; onFinishScrolling
     * rebuilds the games and right menu from it.
     */
    private GeneralGame mGeneralGame;
    private CrossFader crossFader;
    private View mTopSection;
    private FontTextView mWeekTextView;
    private FontTextView mWeekIntervalTextView;
    private TimeCounterView mTimeCounterView;
    /**
     * Week number from the latest fake-hit or game-hit reply; passed on to the lobby screen when
     * it is opened.
     */
    private int weekNo;
    private ImageView infoButton;
    private GoogleApiClient googleApiClient;
    private Animation lobbyButtonBlinkAnimation;
    private Animation infoButtonBlinkAnimation;
    private Animation arrowButtonBlinkAnimation;
    private ImageView arrowBackButton;
    private ImageView lobbyButton;

    private View textTitleItem;
    private View textTitleItem1;
    private View textTitleNonUsItem1;
    private View timeCounterView;


    /**
     * Auto hit starts off, so the first hit only happens on an explicit tap.
     */
    public MainPageFragment() {
        autoHitMode = new AtomicBoolean(false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_page_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects only when a client has been assigned; the field starts null.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Reads a flag from the activity's private preferences, which saveInfoButtonClick sets on the
     * first info tap. Until it is set, the info button flickers: a fast full fade after a 20 ms
     * offset, reversed and repeated forever. When the flag is already set,
     * infoButtonBlinkAnimation stays null, which saveInfoButtonClick checks for.
     */
    private void startInfoButtonBlinkingIfNecessary() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        boolean infoButtonClicked = sharedPref.getBoolean(getString(R.string.info_button_cliked), false);
        if (!infoButtonClicked) {
            infoButtonBlinkAnimation = new AlphaAnimation(1.0f, 0.0f);
            infoButtonBlinkAnimation.setDuration(50); //You can manage the time of the blink with this parameter
            infoButtonBlinkAnimation.setStartOffset(20);

            infoButtonBlinkAnimation.setRepeatMode(Animation.REVERSE);
            infoButtonBlinkAnimation.setRepeatCount(Animation.INFINITE);
            infoButton.startAnimation(infoButtonBlinkAnimation);
        }
    }

    /**
     * Resets both animations before starting them so a repeated call restarts the blink rather
     * than stacking it. Requires setAnimation to have run, because both animation fields are null
     * until then.
     */
    public void startLobbyAndArrowButtonBlinking() {
        stopLobbyAndArrowButtonBlinking();
        lobbyButton.startAnimation(lobbyButtonBlinkAnimation);
        arrowBackButton.startAnimation(arrowButtonBlinkAnimation);
    }

    /**
     * Resetting and then cancelling stops the infinite repeat and returns the buttons to full
     * opacity; this also needs setAnimation to have run first.
     */
    public void stopLobbyAndArrowButtonBlinking() {
        lobbyButtonBlinkAnimation.reset();
        lobbyButtonBlinkAnimation.cancel();
        arrowButtonBlinkAnimation.reset();
        arrowButtonBlinkAnimation.cancel();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fixes the root at its natural size; the root is cast to Scalable, so the layout root
        // must implement that interface.
        Scalable scalable = (Scalable)view.findViewById(R.id.root);
        scalable.setScaleBoth(1.0f);

        // Preload player's hits
        new FakeHitCommand().sendCommand(this);

        // Send game status
        new GameStatusCommand().sendCommand(this);

        // Both commands above are already sent before the views are looked up; their replies
        // update views found below, and onResponse only draws while the fragment is resumed.
        lobbyButton = (ImageView)view.findViewById(R.id.lobby_btn);

        infoButton = (ImageView)view.findViewById(R.id.info_btn);
        // Must come after infoButton is assigned, since the blink starts on that view.
        startInfoButtonBlinkingIfNecessary();

        mTopSection = view.findViewById(R.id.top_section);
        mWeekTextView = (FontTextView)view.findViewById(R.id.week_text_view);
        mWeekIntervalTextView = (FontTextView)view.findViewById(R.id.week_interval_text_view);
        mTimeCounterView = (TimeCounterView)view.findViewById(R.id.time_counter_view);

        mFirstGameRow = view.findViewById(R.id.game_first_row);
        mSecondGameRow = view.findViewById(R.id.game_second_row);
        mRightMenuView = (RightMenuView)view.findViewById(R.id.right_menu);
        // Lobby, info and card taps from the right menu all land in onClick, which tells them
        // apart by view id.
        mRightMenuView.setLobbyButtonOnClickListener(this);
        mRightMenuView.setInfoButtonOnClickListener(this);
        mRightMenuView.setCardViewClickListener(this);

        mBottomSectionView = (BottomSectionView)view.findViewById(R.id.bottom_section);
        // The counter and each of its six digits open the same counter help overlay in onClick.
        mBottomSectionView.findViewById(R.id.counter_view).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.counter_click).setOnClickListener(this);

        mBottomSectionView.findViewById(R.id.digit_0).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_1).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_2).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_3).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_4).setOnClickListener(this);
        mBottomSectionView.findViewById(R.id.digit_5).setOnClickListener(this);

        // Each of the four game panels opens its own help overlay when tapped.
        mHitingoGameView = (HitingoGameView)view.findViewById(R.id.hitingo_game_view);
        mHitingoGameView.setOnClickListener(this);

        mLaddersGameView = (LaddersGameView)view.findViewById(R.id.ladders_game_view);
        mLaddersGameView.setOnClickListener(this);

        mPyramidGameView = (PyramidGameView)view.findViewById(R.id.pyramid_game_view);
        mPyramidGameView.setOnClickListener(this);

        mCircleGameView = (CircleGameView)view.findViewById(R.id.circle_game_view);
        mCircleGameView.setOnClickListener(this);


        timeCounterView = view.findViewById(R.id.counter_layout);

        textTitleItem = view.findViewById(R.id.text_title_item);
        textTitleItem1 = view.findViewById(R.id.text_title_item1);
        textTitleNonUsItem1 = view.findViewById(R.id.text_title_non_us_item1);
        arrowBackButton = (ImageView) view.findViewById(R.id.back_arrow);
        arrowBackButton.setOnClickListener(this);


        // Everything stays hidden until replies arrive: the fake hit reveals the top section and
        // bottom counter, the game-status reply reveals the game rows and right menu.
        showLoading();
        mTopSection.setVisibility(View.GONE);
        mFirstGameRow.setVisibility(View.GONE);
        mSecondGameRow.setVisibility(View.GONE);
        mRightMenuView.setVisibility(View.GONE);
        mBottomSectionView.setVisibility(View.GONE);

        // Title items for the cross-fader, in order: the time counter, the first title, then one
        // second title chosen by region.
        ArrayList<View> crossFadingTitleItems = new ArrayList<View>();

        crossFadingTitleItems.add(timeCounterView);

        crossFadingTitleItems.add(textTitleItem);
        // US users see the second title with its three price placeholders replaced by the main
        // event prices; other users see the non-US title instead, and the unused one is hidden.
        if (UserHelper.isUs()) {
            String strText = (String) ((FontTextView)textTitleItem1).getText();

            ((FontTextView) textTitleItem1).setText(strText.replace("#price1#", Constants.MAINEVENT_1PRICE)
                    .replace("#price2#", Constants.MAINEVENT_2PRICE)
                    .replace("#price3#", Constants.MAINEVENT_3PRICE));
            crossFadingTitleItems.add(textTitleItem1);

            textTitleNonUsItem1.setVisibility(View.GONE);

        } else {
            crossFadingTitleItems.add(textTitleNonUsItem1);
            textTitleItem1.setVisibility(View.GONE);
        }

        crossFader = new CrossFader(500, 500, 5000, crossFadingTitleItems);

        crossFader.startCrossFading();

        // Registers this fragment for hit, auto hit and play taps, for the end of a counter
        // scroll, and for digit taps.
        mBottomSectionView.setListener(this);
        mBottomSectionView.setCounterScrollListener(this);
        mBottomSectionView.setDigitClickListener(this);
        mBottomSectionView.startHitGlowing();

        // Stores "false" under the "InPlay" setting whenever this screen's view is created.
        HitzeeSettings.getInstance().putString("InPlay", "false");

        // The blink animations for the lobby and back-arrow buttons are only built here, after all
        // command sends and listener setup above.
        setAnimation();
    }

    /**
     * Builds two separate animation objects with the same flicker settings as the info button, so
     * the lobby and back-arrow blinks can be reset and cancelled independently.
     */
    private void setAnimation() {
        lobbyButtonBlinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        lobbyButtonBlinkAnimation.setDuration(50); //You can manage the time of the blink with this parameter
        lobbyButtonBlinkAnimation.setStartOffset(20);

        lobbyButtonBlinkAnimation.setRepeatMode(Animation.REVERSE);
        lobbyButtonBlinkAnimation.setRepeatCount(Animation.INFINITE);

        //Animation to make the back arrow blink
        arrowButtonBlinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        arrowButtonBlinkAnimation.setDuration(50); //You can manage the time of the blink with this parameter
        arrowButtonBlinkAnimation.setStartOffset(20);
        arrowButtonBlinkAnimation.setRepeatMode(Animation.REVERSE);
        arrowButtonBlinkAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Returns without touching any view when the game, its status or its data is missing, so the
     * game rows stay hidden in that case.
     */
    private void initGames(Game game) {
        if (game == null || game.getGameStatus() == null || game.getGameStatus().getGameData() == null) {
            return;
        }

        GameData gameData = game.getGameStatus().getGameData();
        // A won-hits toast appears only for a non-empty message; showMessageToast also skips it
        // when the total is "0".
        if (gameData != null &&
                gameData.getWonHitsData() != null &&
                gameData.getWonHitsData().getTotalWinHitsMessage() != null &&
                !gameData.getWonHitsData().getTotalWinHitsMessage().isEmpty()) {

            showMessageToast(gameData.getWonHitsData().getTotalWinHitsMessage(), "" + gameData.getWonHitsData().getTotalWonHits());
        }

        // Each panel gets its own data plus its won-hits count, or 0 when the reply has no
        // won-hits data.
        if (gameData.getWonHitsData() != null) {
            mHitingoGameView.init(gameData.getHitingoGameData(), gameData.getWonHitsData().getHitingo());
        } else {
            mHitingoGameView.init(gameData.getHitingoGameData(), 0);
        }

        if (gameData.getWonHitsData() != null) {
            mLaddersGameView.init(gameData.getLaddersGameData(), gameData.getWonHitsData().getLadders());
        } else {
            mLaddersGameView.init(gameData.getLaddersGameData(), 0);
        }

        if (gameData.getWonHitsData() != null) {
            mPyramidGameView.init(gameData.getPyramidGameData(), gameData.getWonHitsData().getPyramid());
        } else {
            mPyramidGameView.init(gameData.getPyramidGameData(), 0);
        }

        if (gameData.getWonHitsData() != null) {
            mCircleGameView.init(gameData.getCircleGameData(), gameData.getWonHitsData().getCircles());
        } else {
            mCircleGameView.init(gameData.getCircleGameData(), 0);
        }

        // Rows are revealed only after all four panels are initialised.
        mFirstGameRow.setVisibility(View.VISIBLE);
        mSecondGameRow.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates a custom toast into the bottom section's layout parameters without attaching it.
     * The hits string decides the look: "0" shows nothing, "50" keeps the layout's own background,
     * anything else switches to the orange background.
     */
    private void showMessageToast(String message, String hits) {
        if ("0".equals(hits)) {
            return;
        }

        LayoutInflater inflater = getMainActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.double_toast,
                mBottomSectionView, false);

        if (!"50".equals(hits)) {
            layout.setBackgroundResource(R.drawable.toast_bg_orange);
        }

        View counterView = mBottomSectionView.findViewById(R.id.counter_view);
        TextView text = (TextView) layout.findViewById(R.id.message_text);
        TextView textHits = (TextView) layout.findViewById(R.id.message_hits);
        text.setText(message);
        // The points label appends "Pts." directly, so 50 is shown as "50Pts.".
        textHits.setText(hits + "Pts.");

        Toast toast = Toast.makeText(getMainActivity(), "", Toast.LENGTH_SHORT);
        toast.setView(layout);
        // Anchors the toast at the bottom-left, shifted right past the counter: a counter whose
        // right edge is at 300 px puts the toast at x = 410 px.
        toast.setGravity(Gravity.LEFT | Gravity.BOTTOM, counterView.getRight() + 110, 0);
        toast.show();
    }

    /**
     * Skips the menu, leaving it hidden, when the game, its status or its data is missing;
     * otherwise fills it from card data and statistics.
     */
    private void initRightMenu(Game game) {
        if (game == null || game.getGameStatus() == null || game.getGameStatus().getGameData() == null) {
            return;
        }

        mRightMenuView.init(
                game.getGameStatus().getGameData().getCardData(),
                game.getGameStatus().getGameData().getStatistics());

        // The coin count comes from the locally stored cash points, not from this reply.
        mRightMenuView.initCoinsView("" + HitzeeSettings.getCurrentCashPoints());

        mRightMenuView.setVisibility(View.VISIBLE);
    }

    /**
     * The bottom section is first revealed here, by the first counter value; animated is false for
     * the fake hit and true for real hits.
     */
    private void setCounter(long counterValue, boolean animated) {
        mBottomSectionView.setVisibility(View.VISIBLE);
        mBottomSectionView.setValue(counterValue, animated);
    }

    /**
     * Only refreshes the remaining time; setTopSection is the call that first initialises the
     * counter and shows the header.
     */
    private void setCountdownTimeCounter(WeakCountDownTimer weakCountDownTimer) {
        mTimeCounterView.setRemainingTime(weakCountDownTimer, false);
    }

    /**
     * Header text is "Week " plus the number, so week 3 shows "Week 3", with the week name on the
     * second line.
     */
    private void setTopSection(WeakCountDownTimer weakCountDownTimer) {
        mWeekTextView.setText("Week " + weakCountDownTimer.getWeekNo());
        mWeekIntervalTextView.setText(weakCountDownTimer.getWeekName());
        mTimeCounterView.init(weakCountDownTimer);

        mTopSection.setVisibility(View.VISIBLE);
    }

    /**
     * Plays a short sound and adds a tip popup on top of the main frame, passing the tip image and
     * whether a video should follow.
     */
    private void showTip(int resourceTip, boolean showVideo) {
        MediaPlayer mp = MediaPlayer.create(getMainActivity(), R.raw.s5);
        mp.start();


        TipsPopUp popUpTips = (TipsPopUp)Fragment.instantiate(getMainActivity(), "com.jalnero.hitzee.popups.TipsPopUp");
        Bundle bundle = new Bundle();
        bundle.putInt(TipsPopUp.TIPS_RESOURCE, resourceTip);
        bundle.putBoolean(TipsPopUp.SHOW_VIDEO_AFTER_POPUP, showVideo);
        popUpTips.setArguments(bundle);
        // When the popup asks for the video, the main content frame is replaced by a video
        // fragment showing the quick-tip clip.
        popUpTips.setVideoListener(new TipsPopUp.ShowVideo() {
            @Override
            public void showVideo() {
                VideoFragment videoFragment = (VideoFragment) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.fragments.VideoFragment");
                Bundle bundle = new Bundle();
                bundle.putString("video", "hitzeequicktip");
                videoFragment.setArguments(bundle);
                FragmentTransactionUtils.replaceFragment(
                        getFragmentManager(), R.id.main_content_frame, videoFragment, true);
            }
        });

        // Added rather than replaced so this screen stays underneath; the back stack entry lets
        // back close the popup.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out);
        fragmentTransaction.add(R.id.main_frame, popUpTips, "TipsPopUp");
        fragmentTransaction.addToBackStack("TipsPopUp");
        // Commits even after the activity has saved its state, accepting that the popup may be
        // lost on restore instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same sound and overlay mechanism as showTip, but with a one-image help slider that slides
     * in; the tracking prefix labels its events.
     */
    private void showSlideTip(String trackingPrefix, int tipsResourceId) {
        MediaPlayer mp = MediaPlayer.create(getMainActivity(), R.raw.s5);
        mp.start();

        HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(
                getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
        Bundle bundle = new Bundle();
        ArrayList<Integer> imageResources = new ArrayList<Integer>();

        imageResources.add(tipsResourceId);
        bundle.putIntegerArrayList("imageResources", imageResources);
        bundle.putString("labelPrefix", trackingPrefix);
        helpSlider.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.slide_in, R.animator.slide_out);
        fragmentTransaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
        fragmentTransaction.addToBackStack("HelpOverlay");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The time counter is paused and resumed along with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        mTimeCounterView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTimeCounterView.onResume();
    }

    /**
     * Keeps every reply, including null, in mGeneralGame, but only draws it when the fragment is
     * resumed and the reply is non-null. The loader is hidden by any drawn reply. Commands without
     * a case below change nothing else.
     */
    @Override
    public void onResponse(GeneralGame response) {
        mGeneralGame = response;
        if (mResumed && response != null) {

            hideLoading();

            Log.i(TAG, "Received command is "+response.getCommand());
            switch (response.getCommand()) {
                // The fake hit fills the counter without animation and the week header, and stores
                // the week number and name in settings.
                case COMMAND_FAKE_HIT:
                    setCounter(response.getCounterValue(), false);
                    setTopSection(response.getWeakCountDownTimer());

                    this.weekNo = response.getWeakCountDownTimer().getWeekNo();
                    HitzeeSettings.getInstance().putString("WeekNo", ""+this.weekNo);
                    HitzeeSettings.getInstance().putString("WeekName", response.getWeakCountDownTimer().getWeekName());
                    break;

                // Sets the show-tips flag again before the card check below, then animates the
                // counter so the scroll-finished callback can drive auto hit.
                case COMMAND_GAME_HIT:
                    UserHelper.saveShowTips(true);
                    setCounter(response.getCounterValue(), true);
                    setCountdownTimeCounter(response.getWeakCountDownTimer());
                    this.weekNo = response.getWeakCountDownTimer().getWeekNo();
                    HitzeeSettings.getInstance().putString("WeekNo", ""+this.weekNo);

                    // A card at 100 hits locks hitting: hit and auto hit are disabled, the flag is
                    // cleared, and the lobby and back arrow blink. The break skips the re-enable
                    // step below, so the hit button stays off.
                    if (response.getGame().getGameStatus().getGameData().getCardData() != null
                            && response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 100) {
                        mBottomSectionView.setHitEnable(false);
                        mBottomSectionView.setAutoHitEnabled(false);
                        autoHitMode.set(false);

                        startLobbyAndArrowButtonBlinking();

                        //now show the window with the card
                        if (UserHelper.getShowTips()) {
                            CardViewFragment cardView = (CardViewFragment) Fragment.instantiate(
                                    getMainActivity(), "com.jalnero.hitzee.fragments.CardViewFragment");
                            FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, cardView, true);
                            UserHelper.saveShowTips(false);
                        }
                        // Below 100 hits the blink stops and the hit button, disabled by
                        // onHitClicked, comes back unless auto hit is running.
                        break;
                    } else {
                        stopLobbyAndArrowButtonBlinking();
                    }
                    if (!autoHitMode.get()) {
                        mBottomSectionView.setHitEnable(true);
                    }
                    break;

                // The status reply fills the game panels and right menu; all the card logic below
                // runs only when card data is present.
                case COMMAND_GAME_STATUS:
                    initGames(response.getGame());
                    initRightMenu(response.getGame());

                    if (response.getGame() != null && response.getGame().getGameStatus() != null
                            && response.getGame().getGameStatus().getGameData() != null
                            && response.getGame().getGameStatus().getGameData().getCardData() != null) {
                        // The lobby and back arrow blink only when the card is full, nominator
                        // equal to denominator, e.g. 100/100 blinks while 40/100 stops it.
                        if (response.getGame().getGameStatus().getGameData().getCardData().getNominator() ==
                                response.getGame().getGameStatus().getGameData().getCardData().getDenominator()) {
                            startLobbyAndArrowButtonBlinking();
                        } else {
                            stopLobbyAndArrowButtonBlinking();
                        }

                        // Reads the card from mGeneralGame, which was set to this same reply at
                        // the top of onResponse.
                        String cardName = mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getCardName();
                        int hitsNoOnCard = mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getNominator();
                        // A tip appears only on an empty card with both the local and server tip
                        // flags on. Names match case-insensitively from "Card 2" to "Card 10";
                        // only the Card 2 tip is followed by the video, and Card 1 tips come from
                        // onFinishScrolling instead.
                        if (hitsNoOnCard == 0 && UserHelper.getShowTips() && UserHelper.getServerShowTips()) {
                            if ("Card 2".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card2, true);
                            }
                            if ("Card 3".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card3, false);
                            }
                            if ("Card 4".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card4, false);
                            }
                            if ("Card 5".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card5, false);
                            }
                            if ("Card 6".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card6, false);
                            }
                            if ("Card 7".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card7, false);
                            }
                            if ("Card 8".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card8, false);
                            }
                            if ("Card 9".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card9, false);
                            }
                            if ("Card 10".equalsIgnoreCase(cardName)) {
                                showTip(R.drawable.tip_card10, false);
                            }
                        }


                        // Same 100-hit lock as the game-hit case; this break leaves the whole
                        // switch, so the hit button is not re-enabled.
                        if (response.getGame().getGameStatus().getGameData().getCardData().getNominator() == 100) {
                            mBottomSectionView.setHitEnable(false);
                            mBottomSectionView.setAutoHitEnabled(false);
                            autoHitMode.set(false);


                            //now show the window with the card
                            if (UserHelper.getShowTips()) {
                                CardViewFragment cardView = (CardViewFragment) Fragment.instantiate(
                                        getMainActivity(), "com.jalnero.hitzee.fragments.CardViewFragment");
                                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_frame, cardView, true);
                                UserHelper.saveShowTips(false);
                            }
                            break;
                        }
                        // Re-enables hitting for a card below 100 hits unless auto hit is running.
                        if (!autoHitMode.get()) {
                            mBottomSectionView.setHitEnable(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Compares the given card name with the one stored in the activity's private preferences,
     * ignoring case. Returns false when nothing is stored, since equalsIgnoreCase(null) is false;
     * a null cardName would throw.
     */
    private boolean wasCardViewFragmentDisplayed(String cardName) {
        SharedPreferences sharedPref = getMainActivity().getPreferences(Context.MODE_PRIVATE);
        String storedCardName = sharedPref.getString(getMainActivity().getResources().getString(R.string.card_view_displayed), null);

        return cardName.equalsIgnoreCase(storedCardName);
    }

    @Override
    public void onHitClicked() {
        // Disabling first blocks further taps until a game-hit reply re-enables the button, so
        // each tap sends a single hit.
        mBottomSectionView.setHitEnable(false);
        HitCommand hitCommand = new HitCommand();

        hitCommand.sendCommand(this);
    }

    /**
     * Only shows a "click play" toast.
     */
    @Override
    public synchronized void onPlayClicked() {
        Toast toast = Toast.makeText(getMainActivity(), "click play", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Toggles auto hit. Turning it on presses the auto-hit button, disables manual hits and sends
     * the first hit; later hits come from autoHit after each counter scroll. Turning it off
     * releases the button and re-enables manual hits.
     */
    @Override
    public synchronized void onAutoHitClicked() {
        boolean autoHit = autoHitMode.get();
        autoHitMode.set(!autoHit);

        if (!autoHit) {
            mBottomSectionView.setAutoHitPressed(true);
            mBottomSectionView.setHitEnable(false);
            HitCommand hitCommand = new HitCommand();

            hitCommand.sendCommand(this);
        } else {
            mBottomSectionView.setAutoHitPressed(false);
            mBottomSectionView.setHitEnable(true);
        }
    }

    /**
     * Runs when the bottom section's counter finishes scrolling. Reloads the panels and menu from
     * the last reply, shows any Card 1 help, then continues auto hit. Only mGeneralGame itself is
     * null-checked; its game, status, data, card data and card name must all be present or this
     * throws.
     */
    @Override
    public void onFinishScrolling() {
        if (mGeneralGame != null) {
            initGames(mGeneralGame.getGame());
            initRightMenu(mGeneralGame.getGame());

            String cardName = mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getCardName();
            int hitsNoOnCard = mGeneralGame.getGame().getGameStatus().getGameData().getCardData().getNominator();

            // On Card 1 with both tip flags on, hit counts 11, 26 and 41 each show one slide tip.
            // Each clears autoHitMode, so the autoHit call below sends nothing and the auto-hit
            // loop stops while the tip is open.
            if (cardName.equalsIgnoreCase("Card 1") && UserHelper.getShowTips() && UserHelper.getServerShowTips()) {
                switch (hitsNoOnCard) {
                    case 11: //show 1st help
                        autoHitMode.set(false);
                        mBottomSectionView.setHitEnable(true);
                        showSlideTip("Tips 1", R.drawable.overlay_help_4);
                        UserHelper.saveShowTips(false);
                        break;
                    case 26: //show 2nd help
                        autoHitMode.set(false);
                        mBottomSectionView.setHitEnable(true);
                        showSlideTip("Tips 2", R.drawable.overlay_help_8);
                        UserHelper.saveShowTips(false);
                        break;
                    case 41: //show third help
                        autoHitMode.set(false);
                        mBottomSectionView.setHitEnable(true);
                        showSlideTip("Tips 3", R.drawable.overlay_help_9);
                        UserHelper.saveShowTips(false);
                        break;
                }
            }

            // Closes the auto-hit loop: hit, game-hit reply, animated counter, this callback, next
            // hit.
            autoHit();
        }


    }

    /**
     * Sends the next hit only while auto hit is on; synchronized like onAutoHitClicked, so a
     * toggle cannot interleave with this check.
     */
    private synchronized void autoHit() {
        if (autoHitMode.get()) {
            // Go for the next hit - auto hit
            HitCommand hitCommand = new HitCommand();

            hitCommand.sendCommand(this);
        }
    }

    /**
     * All tracked buttons on this screen share the "Main Event" category and "Button Click"
     * action; only the label varies.
     */
    private void trackMainEventButtonClick(String action) {
        track("Main Event", "Button Click", action);
    }

    /**
     * Each help case adds a help slider on top of the main frame with its own image set and label
     * prefix and pushes it on the back stack. The four game panels also pass "showShipe" as true.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The counter, its click area and every digit share one counter help overlay.
            case R.id.counter_view:
            case R.id.counter2:
            case R.id.counter_click:
            case R.id.digit_0:
            case R.id.digit_1:
            case R.id.digit_2:
            case R.id.digit_3:
            case R.id.digit_4:
            case R.id.digit_5:

                trackMainEventButtonClick("CounterHelpOverlay");
                HelpSlider helpSlider = (HelpSlider) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("imageResources",
                        ResourceUtils.getCounterOverlayImageResources());
                bundle.putString("labelPrefix", "CounterHelp");
                helpSlider.setArguments(bundle);

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
                fragmentTransaction.addToBackStack("HelpOverlay");
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case R.id.hitingo_game_view:
                trackMainEventButtonClick("HittigoHelpOverlay");
                helpSlider = (HelpSlider) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                bundle = new Bundle();
                bundle.putIntegerArrayList("imageResources",
                        ResourceUtils.getHitingoOverlayImageResources());
                bundle.putString("labelPrefix", "HittingoHelp");
                bundle.putBoolean("showShipe", true);
                helpSlider.setArguments(bundle);

                fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
                fragmentTransaction.addToBackStack("HelpOverlay");
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case R.id.ladders_game_view:
                trackMainEventButtonClick("LaddersHelpOverlay");
                helpSlider = (HelpSlider) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                bundle = new Bundle();
                bundle.putIntegerArrayList("imageResources",
                        ResourceUtils.getLadderOverlayImageResources());
                bundle.putString("labelPrefix", "LaddersHelp");
                bundle.putBoolean("showShipe", true);
                helpSlider.setArguments(bundle);

                fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
                fragmentTransaction.addToBackStack("HelpOverlay");
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case R.id.pyramid_game_view:
                trackMainEventButtonClick("PyramidHelpOverlay");
                helpSlider = (HelpSlider) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                bundle = new Bundle();
                bundle.putIntegerArrayList("imageResources",
                        ResourceUtils.getPyramidOverlayImageResources());
                bundle.putString("labelPrefix", "PyramidHelp");
                bundle.putBoolean("showShipe", true);
                helpSlider.setArguments(bundle);

                fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
                fragmentTransaction.addToBackStack("HelpOverlay");
                fragmentTransaction.commitAllowingStateLoss();
                break;

            // Leaving for the carousel first turns auto hit off, so no further hits are sent from
            // this screen.
            case R.id.back_arrow:
                autoHitMode.set(false);
                mBottomSectionView.setAutoHitEnabled(false);
                //Show Carousel
                Fragment carouselFragment = Fragment.instantiate(getMainActivity(),
                                MainPageCarouselFragment.class.getName());

                // Replaces the main content with the carousel, using its class name as the
                // fragment tag.
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, carouselFragment, true, carouselFragment.getClass().getName());
                break;

            case R.id.circle_game_view:
                trackMainEventButtonClick("CircleHelpOverlay");
                helpSlider = (HelpSlider) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                bundle = new Bundle();
                bundle.putIntegerArrayList("imageResources",
                        ResourceUtils.getCircleOverlayImageResources());
                bundle.putString("labelPrefix", "CircleHelp");
                bundle.putBoolean("showShipe", true);
                helpSlider.setArguments(bundle);

                fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
                fragmentTransaction.addToBackStack("HelpOverlay");
                fragmentTransaction.commitAllowingStateLoss();
                break;

            // Records the tap before opening help, which saves the preference flag and stops the
            // info button flicker.
            case R.id.info_btn:
                trackMainEventButtonClick("Info");
                saveInfoButtonClick();

                helpSlider = (HelpSlider) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.overlayhelp.HelpSlider");
                bundle = new Bundle();
                bundle.putIntegerArrayList("imageResources",
                        ResourceUtils.getHelpOverlayImageResources());
                bundle.putString("labelPrefix", "MainEventInfo");
                helpSlider.setArguments(bundle);

                fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.main_frame, helpSlider, "HelpOverlay");
                fragmentTransaction.addToBackStack("HelpOverlay");
                fragmentTransaction.commitAllowingStateLoss();
                break;


            // The card view replaces the content of the main frame instead of being added over it.
            case R.id.card_view:
                trackMainEventButtonClick("CardView");
                CardViewFragment cardFragment = (CardViewFragment) Fragment.instantiate(
                        getMainActivity(), "com.jalnero.hitzee.fragments.CardViewFragment");
                FragmentTransactionUtils.replaceFragment(
                        getFragmentManager(), R.id.main_frame, cardFragment, true);
                break;

            case R.id.lobby_btn:
                trackMainEventButtonClick("Lobby area");
                LobbyAreaFragment lobbyAreaFragment = (LobbyAreaFragment)Fragment.instantiate(getMainActivity(),
                        "com.jalnero.hitzee.fragments.LobbyAreaFragment");
                // The lobby receives the last known week number, which is 0 if no fake-hit or
                // game-hit reply has been drawn yet.
                lobbyAreaFragment.setWeekNo(weekNo);
                
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, lobbyAreaFragment, true);
                break;
        }
    }

    /**
     * Sets the info-clicked flag that startInfoButtonBlinkingIfNecessary reads, so later views of
     * this screen do not flicker.
     */
    private void saveInfoButtonClick() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(getString(R.string.info_button_cliked), true);
        // commit writes synchronously, so the flag is on disk before the help overlay opens.
        editor.commit();
        // The animation is null when the flag was already set as the screen opened; in that case
        // there is nothing to stop.
        if (infoButtonBlinkAnimation != null) {
            infoButtonBlinkAnimation.reset();
            infoButtonBlinkAnimation.cancel();

        }
    }

    /**
     * Logs the last known latitude and longitude once connected; nothing is logged when no
     * location is available.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            Log.i("Location", "Latitude" + location.getLatitude());
            Log.i("Location", "Longitude" + location.getLongitude());
        }
    }

    /**
     * No action on a suspended connection.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * No action on a failed connection.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
