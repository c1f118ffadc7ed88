/*
 * Shows a lobby screen for one game mode, with a week spinner, a table of cards and their
 * progress, the user's credit count, and buttons that open other screens. lobbyAreaMode picks
 * which buttons and title texts appear and is passed to every server command, so it has to be set
 * before the view is created. Selecting a spinner position requests the cards for the week at that
 * offset back from the current one, and onResponse rebuilds the table, scrolls it and decides
 * whether the activate button blinks. Activating a paid card refreshes credits and reloads the
 * selected week. Collecting coins or activating a table card pops this fragment off the back
 * stack.
 */
package com.jalnero.hitzee.fragments;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.components.week.WeekSpinnerAdapter;
import com.jalnero.hitzee.components.week.WeekSpinnerItem;
import com.jalnero.hitzee.interfaces.OnActivateCardClickListener;
import com.jalnero.hitzee.objects.clientside.LobbyAreaData;
import com.jalnero.hitzee.objects.commands.ActivateCardCommand;
import com.jalnero.hitzee.objects.commands.ActivatePayedCardCommand;
import com.jalnero.hitzee.objects.commands.CollectCoinsCommand;
import com.jalnero.hitzee.objects.commands.FakeHitCommand;
import com.jalnero.hitzee.objects.commands.GameStatusCommand;
import com.jalnero.hitzee.objects.commands.GetUserCreditsCommand;
import com.jalnero.hitzee.objects.commands.LobbyAreaCommand;
import com.jalnero.hitzee.objects.commands.listeners.CollectCoinsListener;
import com.jalnero.hitzee.objects.commands.listeners.UserCreditsListener;
import com.jalnero.hitzee.objects.serverside.GeneralGame;
import com.jalnero.hitzee.objects.serverside.WeakCountDownTimer;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.CrossFader;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.TimeCounterView;
import com.jalnero.hitzee.views.contest.WelcomeView;
import com.jalnero.hitzee.views.lobbyarea.GameCardsView;
import com.jalnero.hitzee.views.lobbyarea.MyGameCardsView;
import com.jalnero.hitzee.views.lobbyarea.WeekView;
import com.jalnero.hitzee.views.lobbyarea.table.CardsStatusTableView;
import com.jalnero.hitzee.views.lobbyarea.table.CardsTableAdapter;
import com.jalnero.hitzee.views.lobbyarea.table.CardsTableRowItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as its own listener for clicks, spinner selection, card activation, welcome-view callbacks
 * and LobbyAreaData[] responses, so the lobby commands sent here report back into this same
 * instance.
 */
public class LobbyAreaFragment extends BaseFragment implements WelcomeView.WelcomeListener, View.OnClickListener, OnActivateCardClickListener, AdapterView.OnItemSelectedListener, Response.Listener<LobbyAreaData []> {

    private static final String TAG = LobbyAreaFragment.class.getSimpleName();

    private CardsStatusTableView cardsStatusTableView;
    private GameCardsView gameCardsView;
    MyGameCardsView myGameCardsView;
    ImageView leaderBoardButton;

    ImageView bookOfRecordsButton;
    ImageView wallOfFameButton;

    private ImageView activateCardButton;
    private WeekView weekView;

    private int weekNo;
    /**
     * Game mode used for every command here; onItemSelected maps 0, 1 and 2 to separate
     * collectable coin counts, and Constants.MAINEVENT_TYPE turns on the main-event extras.
     */
    private int lobbyAreaMode;

    public LobbyAreaFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lobby_area_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Finds the main page by the class-name tag it was added with; if no fragment carries that
        // tag, nothing is stopped.
        MainPageFragment mainPageFragment = (MainPageFragment)getFragmentManager().findFragmentByTag(MainPageFragment.class.getName());

        if (mainPageFragment != null)
        {
            mainPageFragment.stopLobbyAndArrowButtonBlinking();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.lobby_area_ok_btn).setOnClickListener(this);

        weekView = (WeekView)view.findViewById(R.id.weekView);
        weekView.setWeekViewMode(lobbyAreaMode);
        weekView.initWithViewMode();

        // Prize fund and invite clicks from the week view come back through onClick and are told
        // apart by view id.
        weekView.setWelcomeListener(this);
        weekView.setPrizeFundClickListener(this);
        weekView.setInviteClickListener(this);

        cardsStatusTableView = (CardsStatusTableView)view.findViewById(R.id.cardsStatusTableView);
        gameCardsView = (GameCardsView)view.findViewById(R.id.gameCardsView);
        myGameCardsView = (MyGameCardsView)view.findViewById(R.id.myGameCardsView);

        myGameCardsView.setMyGameCardsNumber(HitzeeSettings.getCredits());

        // The buy button blinks only while the stored credit count is zero or below.
        gameCardsView.blinkBuyButton(HitzeeSettings.getCredits() <= 0);

       activateCardButton = (ImageView)view.findViewById(R.id.activate_card_btn);
       activateCardButton.setOnClickListener(this);

        leaderBoardButton = (ImageView)view.findViewById(R.id.leaderBoardButton);
        leaderBoardButton.setOnClickListener(this);

        bookOfRecordsButton = (ImageView)view.findViewById(R.id.bookOfRecordsButton);
        wallOfFameButton = (ImageView)view.findViewById(R.id.wallOfFameButton);

        // Book of records and wall of fame exist only for the main event; other modes hide them
        // with INVISIBLE, so the layout keeps their space.
        if (lobbyAreaMode == Constants.MAINEVENT_TYPE)
        {
            bookOfRecordsButton.setOnClickListener(this);
            wallOfFameButton.setOnClickListener(this);
        }
        else
        {
            bookOfRecordsButton.setVisibility(View.INVISIBLE);
           wallOfFameButton.setVisibility(View.INVISIBLE);
        }

        setCredits();


        final ArrayList<WeekSpinnerItem> weeks = new ArrayList<>();
        // One spinner item per week from 1 up to the stored WeekNo setting; Integer.parseInt
        // throws if that setting is null or not a number.
        for (int i = 1; i <= Integer.parseInt(HitzeeSettings.getInstance().getString("WeekNo")); i++) {
            weeks.add(new WeekSpinnerItem(i));
        }

        // Newest week first, so spinner position 0 is the current week and position p is p weeks
        // back; onItemSelected and activatePayedCard rely on this when they request week
        // getWeekNo() - position. With WeekNo 7 the list reads 7, 6, ..., 1.
        Collections.sort(weeks, new Comparator<WeekSpinnerItem>() {
            // Integer.compare is marked as API 19, and the annotation only silences the lint check
            // for it.
            @TargetApi(19)
            @Override
            public int compare(WeekSpinnerItem lhs, WeekSpinnerItem rhs) {
                return Integer.compare(rhs.getWeekNumber(), lhs.getWeekNumber());
            }
        });

        final WeekSpinnerAdapter weekSpinnerAdapter = new WeekSpinnerAdapter(getActivity(), weeks);

        // The listener is attached before the adapter, so the spinner's first reported selection,
        // position 0, goes to onItemSelected and loads the current week's cards.
        weekView.getWeekSpinner().setOnItemSelectedListener(this);

        weekView.getWeekSpinner().setAdapter(weekSpinnerAdapter);

        weekView.getQuestionMarkButton().setOnClickListener(this);

        weekView.getWeekCoinsView().setOnClickListener(this);

        gameCardsView.setBuyGameCardsOnClikListener(this);

        //set Data for TimeCountetView initialization
        final View timeCounterView = view.findViewById(R.id.counter_layout);

        final FontTextView weekTextView = (FontTextView)view.findViewById(R.id.week_text_view);
        final FontTextView weekIntervalTextView = (FontTextView)view.findViewById(R.id.week_interval_text_view);
        final View textTitleItem = view.findViewById(R.id.text_title_item);
        final View textTitleItem1 = view.findViewById(R.id.text_title_item1);
        final TimeCounterView timeCounter = (TimeCounterView)view.findViewById(R.id.time_counter_view);

        // set text and crossfade

        ArrayList<View> crossFadingTitleItemsTitle = new ArrayList<>();
        // Views cross-fade in the order they are added; textTitleItem1 joins only for US users in
        // the main event.
        crossFadingTitleItemsTitle.add(view.findViewById(R.id.lobby_area_title));
        crossFadingTitleItemsTitle.add(timeCounterView);
        crossFadingTitleItemsTitle.add(textTitleItem);

        // Outside the US, or in any mode other than the main event, the extra title and the rules
        // image are taken out of view.
        if (UserHelper.isUs()) {
            if (lobbyAreaMode == Constants.MAINEVENT_TYPE) {
                // Replaces the #price1#, #price2# and #price3# placeholders in the layout text
                // with the main event prize constants before the view is faded in.
                String strText = (String) ((FontTextView) (textTitleItem1)).getText();
                strText = strText.replace("#price1#", Constants.MAINEVENT_1PRICE);
                strText = strText.replace("#price2#", Constants.MAINEVENT_2PRICE);
                strText = strText.replace("#price3#", Constants.MAINEVENT_3PRICE);

                ((FontTextView) (textTitleItem1)).setText(strText);
                crossFadingTitleItemsTitle.add(textTitleItem1);
            } else {
                if (textTitleItem1 != null)
                    textTitleItem1.setVisibility(View.GONE);

                weekView.findViewById(R.id.imageViewRules).setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            textTitleItem1.setVisibility(View.GONE);
            weekView.findViewById(R.id.imageViewRules).setVisibility(View.INVISIBLE);
        }


        new CrossFader(500,500,5000,crossFadingTitleItemsTitle).startCrossFading();

        // Asks the server for game state only to fill the week label, week name and countdown; on
        // an error the same request is sent once more, this time without an error listener.
        new FakeHitCommand().sendCommand(new Response.Listener<GeneralGame>() {
            @Override
            public void onResponse(GeneralGame response) {
                WeakCountDownTimer weakCountDownTimer = response.getWeakCountDownTimer();
                // For week 3 the label reads "Week 3".
                weekTextView.setText("Week " + weakCountDownTimer.getWeekNo());
                weekIntervalTextView.setText(weakCountDownTimer.getWeekName());

                timeCounter.init(weakCountDownTimer);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // try again
                new FakeHitCommand().sendCommand(new Response.Listener<GeneralGame>() {
                    @Override
                    public void onResponse(GeneralGame response) {
                        WeakCountDownTimer weakCountDownTimer = response.getWeakCountDownTimer();
                        weekTextView.setText("Week " + weakCountDownTimer.getWeekNo());
                        weekIntervalTextView.setText(weakCountDownTimer.getWeekName());
                        timeCounter.init(weakCountDownTimer);
                    }
                });
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Screen changes replace main_content_frame and tag the new fragment with its class name;
        // the remaining cases act in place.
        switch(v.getId()) {
            case R.id.buyGameCardsNow:
                PaymentFragment paymentFragment = (PaymentFragment)instantiate(getMainActivity(), PaymentFragment.class.getName());
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, paymentFragment, true, PaymentFragment.class.getName());
                break;

            case R.id.leaderBoardButton:
                LeaderboardsFragment leaderFragment= (LeaderboardsFragment)instantiate(getMainActivity(), LeaderboardsFragment.class.getName());

                // The leaderboards screen gets the current mode, so it shows the same game as this
                // lobby.
                leaderFragment.setType(lobbyAreaMode);

                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, leaderFragment,
                        true, leaderFragment.getClass().getName());
                break;

            case R.id.bookOfRecordsButton:
                Fragment bookOfRecordsFragment = instantiate(getMainActivity(), BookOfRecordsFragment.class.getName());


                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, bookOfRecordsFragment,
                        true, bookOfRecordsFragment.getClass().getName());
                break;

            case R.id.wallOfFameButton:
                Fragment wallOfFameFragment = instantiate(getMainActivity(), WallOfFameFragment.class.getName());
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, wallOfFameFragment,
                        true, wallOfFameFragment.getClass().getName());
                break;


            case R.id.activate_card_btn:
                // Sends a paid-card activation for the current mode; credits and cards are
                // refreshed when it succeeds.
                activatePayedCard(lobbyAreaMode);
                break;

            case R.id.lobby_area_ok_btn:
                // Closes the lobby and returns to whatever screen was under it on the back stack.
                getFragmentManager().popBackStackImmediate();
                break;

            case R.id.question_mark_button:
                Toast.makeText(getMainActivity(), "Question mark button pressed", Toast.LENGTH_SHORT).show();
                break;

            case R.id.prizeFund:
                Fragment mainPrizeFragment = instantiate(getMainActivity(), MainPrizeFragment.class.getName());
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, mainPrizeFragment, true,
                        mainPrizeFragment.getClass().getName());
                break;

            case R.id.weekCoinsView:
                // Collecting coins also closes the lobby; see collectCoins.
                collectCoins(lobbyAreaMode);
                break;

            case R.id.nonUs:
                Fragment inviteFragment = instantiate(getMainActivity(), InviteFragment.class.getName());
                FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, inviteFragment, true,
                        inviteFragment.getClass().getName());
                break;
        }
    }

    /**
     * Sends the collect request and, on a network error, sends the same command object once more
     * without an error listener. The fragment is popped right after the first send, without
     * waiting for either answer.
     */
    private void collectCoins(final int lobbyAreaMode) {
        final CollectCoinsCommand collectCoinsCommand = new CollectCoinsCommand(lobbyAreaMode);

        collectCoinsCommand.sendCommand(new CollectCoinsListener(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                collectCoinsCommand.sendCommand(new CollectCoinsListener());
            }
        });

        getFragmentManager().popBackStackImmediate();

    }

    /**
     * The success response itself is not read: it triggers a credit refresh and a reload of the
     * selected week. No error listener is passed, so a failure causes neither refresh.
     */
    private void activatePayedCard(final int lobbyAreaMode) {
        ActivatePayedCardCommand activatePayedCardCommand = new ActivatePayedCardCommand(lobbyAreaMode);

        activatePayedCardCommand.sendCommand(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
               GetUserCreditsCommand getUserCreditsCommand = new GetUserCreditsCommand();
                UserCreditsListener userCreditsListener = new UserCreditsListener() {
                    @Override
                    public void onResponse(UserCredits response) {
                        super.onResponse(response);
                        // The base listener runs first, and setCredits then reads HitzeeSettings
                        // to redraw the count.
                        setCredits();
                    }
                };

                getUserCreditsCommand.sendCommand(userCreditsListener);

                int weekOffset = weekView.getWeekSpinner().getSelectedItemPosition();

                // Same week rule as onItemSelected: with getWeekNo 7 and position 1 it asks for
                // week 6 with a false flag. The mode comes from the field via
                // LobbyAreaFragment.this, because the parameter has the same name.
                LobbyAreaCommand lobbyAreaCommand = new LobbyAreaCommand(HitzeeSettings.getWeekNo() - weekOffset, weekOffset == 0, LobbyAreaFragment.this.lobbyAreaMode);
                // The answer goes to this fragment's onResponse, which rebuilds the card table.
                lobbyAreaCommand.sendCommand(LobbyAreaFragment.this);

            }
        });
    }

    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }

    /**
     * The null check lets this run from onResume or from a server callback before onViewCreated
     * has found the view.
     */
    public void setCredits()
    {
        if (myGameCardsView != null)
        myGameCardsView.setMyGameCardsNumber(HitzeeSettings.getCredits());
    }


    /**
     * Called from a table row, since each CardsTableRowItem is built with this fragment. On
     * success it turns tips on, asks for game status on behalf of the main page, and closes the
     * lobby. The error listener is null.
     */
    @Override
    public void onActivateCard(int cardId) {
        track("LobbyArea", "Card", "Activate");
        ActivateCardCommand command = new ActivateCardCommand(cardId, lobbyAreaMode);
        command.sendCommand(new ActivateCardListener() {
            @Override
            public void onResponse(GeneralGame response) {
                UserHelper.saveShowTips(true);

                MainPageFragment mainFragment = (MainPageFragment)getMainActivity().getFragmentManager().findFragmentById(R.layout.main_page_fragment);
                GameStatusCommand gameStatusCommand = new GameStatusCommand();
                // The status result is delivered to the main page fragment found above, not to
                // this one.
                gameStatusCommand.sendCommand(mainFragment);

                getFragmentManager().popBackStackImmediate();
            }
        }, null);
    }

    /**
     * Position 0, the current week, shows that mode's collectable coins and the activate button.
     * Older weeks get -1 coins and a hidden button. Every selection then requests that week's
     * cards.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        if (position > 0)
        {
            weekView.getWeekCoinsView().setCoinsNumber(-1);
            activateCardButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Modes other than 0, 1 and 2 leave the coin view as it was but still show the button.
            switch (lobbyAreaMode)
            {
                case 0:
                    weekView.getWeekCoinsView().setCoinsNumber(HitzeeSettings.getCollectableCoins());
                    break;
                case 1:
                    weekView.getWeekCoinsView().setCoinsNumber(HitzeeSettings.getCollectableCoinsHitingo());
                    break;
                case 2:
                    weekView.getWeekCoinsView().setCoinsNumber(HitzeeSettings.getCollectableCoinsWonder());
                    break;
            }


            activateCardButton.setVisibility(View.VISIBLE);
        }

        // With getWeekNo 7, position 2 asks for week 5 with a false second argument; position 0
        // asks for week 7 with true.
        LobbyAreaCommand command = new LobbyAreaCommand(HitzeeSettings.getWeekNo() - position, position == 0, lobbyAreaMode);
        command.sendCommand(this);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Redraws credits, replaces the whole table with the response's cards, then sets the activate
     * button's blink state.
     */
    @Override
    public void onResponse(LobbyAreaData[] response) {
        int scrollIndex = 0;

        setCredits();

        // A null response still replaces the table with an empty adapter, which clears the
        // previous week's rows.
        if (response == null || response instanceof LobbyAreaData[]) {
            LobbyAreaData[] lobbyAreaDatas = response;
            ArrayList<CardsTableRowItem> rows = new ArrayList<>();

            if (lobbyAreaDatas != null) {
                // Counting starts at 1 before each add, and a later card with the button
                // overwrites an earlier one, so the last such card decides the scroll.
                int i = 0;
                for (LobbyAreaData lobbyAreaCardData : lobbyAreaDatas) {
                    i++;
                    rows.add(new CardsTableRowItem(LobbyAreaFragment.this, lobbyAreaCardData));
                    if (lobbyAreaCardData.getCard().isDisplayActivateButton())
                            scrollIndex = i;

                }
            }


            CardsTableAdapter adapter = new CardsTableAdapter(getMainActivity(), rows);
            cardsStatusTableView.getCardsListView().setAdapter(adapter);
            // scrollIndex is 1-based, so subtracting 1 gives the list position. For example, cards
            // 3 and 5 of 6 showing the button give scrollIndex 5 and selection 4; no such card
            // gives 0, the top.
            cardsStatusTableView.getCardsListView().setSelection(Math.max(0, scrollIndex - 1));

        }

        // Stays true only for the current week when every row has nominator equal to denominator.
        // A card at 3 of 5 clears it, and an empty table keeps it true.
        boolean shouldFadeActivate = true;

        if (weekView.getWeekSpinner().getSelectedItemPosition() > 0) {
            shouldFadeActivate = false;
        } else {
            // Reads the adapter set above, so the check matches this response's rows.
            for (int i = 0; i < cardsStatusTableView.getCardsListView().getAdapter().getCount(); i++) {
                CardsTableRowItem rowItem = (CardsTableRowItem)(cardsStatusTableView.getCardsListView().getAdapter().getItem(i));
                if (!rowItem.getLobbyAreaCardData().getCard().getDenominator().equals(rowItem.getLobbyAreaCardData().getCard().getNominator())) {
                    shouldFadeActivate = false;
                    break;
                }
            }
        }

        // blink the activate button only for the current week when every card is complete and credits are left

        if(shouldFadeActivate && HitzeeSettings.getCredits() > 0 ) {
            // fade button
            Animation activateButtonBlinkAnimation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
            activateButtonBlinkAnimation.setDuration(50); // duration - 50 ms
            activateButtonBlinkAnimation.setStartOffset(20L); // Start after 20 ms
            activateButtonBlinkAnimation.setRepeatMode(Animation.REVERSE); // Do this in reverse mode
            activateButtonBlinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
            // Each fade lasts 50 ms and then reverses, so one full on-off cycle takes 100 ms,
            // about ten blinks a second, until clearAnimation runs on a later response.
            activateCardButton.startAnimation(activateButtonBlinkAnimation);
        }else{
            // unfade
            activateCardButton.clearAnimation();
        }
    }

    /**
     * Empty base listener; onActivateCard subclasses it inline and puts its own success handling
     * there.
     */
    public class ActivateCardListener implements Response.Listener<GeneralGame> {

        @Override
        public void onResponse(GeneralGame response) {

        }
    }

    @Override
    public void onRulesClick() {

        // Opens the contest screen for the same mode that this lobby shows.
        ContestFragment contestFragment= (ContestFragment)instantiate(getMainActivity(), ContestFragment.class.getName());

        contestFragment.setType(lobbyAreaMode);

        FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, contestFragment, true, contestFragment.getClass().getName());
    }

    @Override
    public void onTermsClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws credits on return, so a change made while another screen was on top, such as the
        // payment screen, shows here.
        setCredits();
    }

    public int getLobbyAreaMode() {
        return lobbyAreaMode;
    }

    public void setLobbyAreaMode(int lobbyAreaMode) {
        // Has to be called before the view is created, because onViewCreated reads the mode to set
        // up buttons, titles and the week view.
        this.lobbyAreaMode = lobbyAreaMode;
    }


}
