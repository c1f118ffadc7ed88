/*
 * Runs the app against a test game server the way a user would, from the splash screen to the main
 * games carousel, and saves a picture of each screen it reaches. Each step prints the tap it
 * makes, then waits through TestHost.waitFor until the next screen is there. It then calls show,
 * which draws the window's decor view into a PNG numbered by the shots counter and prints the
 * visible texts. After the carousel, the hitzee.walk system property chooses further walks, run in
 * a fixed order, each going on from the screen the one before it left. The server is stopped in a
 * finally block, so a failing walk still shuts it down.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.shownDialog;
import static com.jalnero.hitzee.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import kankan.wheel.widget.WheelView;
import standin.GameServer;

/**
 * The start, as the README gives it: the game-server stand-in on a free loopback port, then the
 * app under Robolectric as a user takes it, from the splash screen to the main games carousel.
 * Each screen reached is written to target/start/ as a PNG and its texts are listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * The output folder, resolved against the working directory.
     */
    private static final File OUT = new File("target/start");
    /**
     * Numbers the pictures in the order they are taken; it starts at 0 in the test's instance.
     */
    private int shots;

    @Test
    public void start() throws IOException {
        GameServer server = TestHost.startServer();
        System.out.println("Game server stand-in: " + server.serverUrl());
        try {
            // setup() takes the splash activity through create, start, resume and visible, so its
            // views exist before the waits.
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            // The loading indicator is hidden once the settings have loaded; only then is the
            // login button tapped.
            waitFor("the settings", () -> splash.get().findViewById(R.id.settings_loading).getVisibility() != View.VISIBLE);
            show("splash", splash.get().getWindow().getDecorView());

            System.out.println("> Tap the Facebook button");
            splash.get().findViewById(R.id.facebook_login_button).performClick();
            // shownDialog is null until a popup is on screen.
            waitFor("the welcome popup", () -> shownDialog() != null);
            show("welcome", shownDialog().getWindow().getDecorView());

            System.out.println("> Tap the welcome popup");
            shownDialog().findViewById(R.id.popup_window).performClick();
            // From here on, the screens are those of the MainActivity opened after the splash; its
            // weekly-cycle popup is the next picture.
            MainActivity main = TestHost.openNext(splash.get(), MainActivity.class);
            show("weekly-cycle", shownDialog().getWindow().getDecorView());
            System.out.println("> Tap the weekly-cycle popup");
            shownDialog().findViewById(R.id.popup_window).performClick();
            // content_game11 is the main event's page on the carousel.
            waitFor("the carousel", () -> main.findViewById(R.id.content_game11) != null);
            show("main", main.getWindow().getDecorView());

            // Further walks, named in -Dhitzee.walk (e.g. main-event), go on from the carousel.
            String walks = System.getProperty("hitzee.walk", "");
            // A walk runs if its name appears anywhere in the property, so "main-event,lobby" runs
            // both, in the order of these checks rather than the order in the property.
            if (walks.contains("main-event")) {
                walkMainEvent(main);
            }
            if (walks.contains("lobby")) {
                walkLobby(main);
            }
            if (walks.contains("records")) {
                walkRecords(main);
            }
            if (walks.contains("buy")) {
                walkBuy(main);
            }
            if (walks.contains("hitingo48")) {
                walkGame(main, "hitingo48", R.id.content_game12);
            }
            if (walks.contains("wonder-wall")) {
                walkGame(main, "wonder-wall", R.id.content_game13);
                System.out.println("> Tap BANK");
                // In the wonder wall game, the auto button is BANK.
                ImageView bank = (ImageView) main.findViewById(R.id.auto_hit_btn);
                bank.performClick();
                // Banking changes the button's picture away from bank3; the wait reads this from
                // the resource id the drawable was made from.
                waitFor("the bank", () -> shadowOf(bank.getDrawable()).getCreatedFromResId() != R.drawable.bank3);
                show("wonder-wall-bank", main.getWindow().getDecorView());
            }
            if (walks.contains("video-info")) {
                walkVideoAndInfo(main);
            }
            if (walks.contains("micro-games")) {
                walkMicroGames(main);
            }
            if (walks.contains("invite")) {
                walkInvite(main);
            }
        } finally {
            // Runs even when a walk throws, so the server never outlives the test.
            server.stop();
        }
    }

    private void walkMainEvent(MainActivity main) throws IOException {
        System.out.println("> Tap the main event");
        main.findViewById(R.id.content_game11).performClick();
        // The layout's placeholder shows until the card arrives.
        waitFor("the main event", () -> main.findViewById(R.id.card_view) != null
                && ((TextView) main.findViewById(R.id.card_view)).getText().toString().startsWith("Card "));
        show("main-event", main.getWindow().getDecorView());

        System.out.println("> Tap HIT");
        // The card text before the hit, such as "Card 1\n0/100 "; any change means the hit's reply
        // has arrived.
        CharSequence card = ((TextView) main.findViewById(R.id.card_view)).getText().toString();
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the hit", () -> !card.equals(((TextView) main.findViewById(R.id.card_view)).getText().toString()));
        show("after-hit", main.getWindow().getDecorView());

        System.out.println("> Tap AUTO, then AUTO again after five hits");
        main.findViewById(R.id.auto_hit_btn).performClick();
        // Worked: the manual hit made 1/100 and five auto hits reach 6/100, so AUTO is tapped
        // again at that point to stop it.
        waitFor("five hits", () -> ((TextView) main.findViewById(R.id.card_view)).getText().toString().contains("6/100"));
        main.findViewById(R.id.auto_hit_btn).performClick();
        // A second lets the last auto hit settle before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("after-auto-hit", main.getWindow().getDecorView());

        System.out.println("> Tap the card");
        main.findViewById(R.id.card_view).performClick();
        waitFor("the card view", () -> main.findViewById(R.id.card_view_ok_btn) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("card-view", main.getWindow().getDecorView());
    }

    private void walkLobby(MainActivity main) throws IOException {
        System.out.println("> Tap the main event, then LOBBY");
        TestHost.openLobby(main);
        waitFor("the lobby's cards", () -> main.findViewById(R.id.cardsStatusTableView) != null
                && ((ViewGroup) main.findViewById(R.id.cardsStatusTableView)).findViewById(R.id.card_name) != null);
        show("lobby", main.getWindow().getDecorView());

        // Worked: the user starts with one card row and 3 game cards, and each ACTIVATE spends
        // one. So 2 rows leave 2 and 3 rows leave 1, which is 4 - rows.
        for (int cards = 2; cards <= 3; cards++) {
            System.out.println("> Tap ACTIVATE CARD (spends a game card)");
            main.findViewById(R.id.activate_card_btn).performClick();
            // An effectively final copy of the loop variable, for the lambda below.
            int rows = cards;
            waitFor("the new card and the game cards left", () -> countRows(main) == rows
                    && ((TextView) main.findViewById(R.id.myGameCardsNumber)).getText().toString().equals("" + (4 - rows)));
            show("lobby-new-card", main.getWindow().getDecorView());
        }

        System.out.println("> Tap the new card's activate button");
        ViewGroup list = (ViewGroup) ((ViewGroup) main.findViewById(R.id.cardsStatusTableView)).findViewById(R.id.cards_list_view);
        // Row 1 is the second card.
        list.getChildAt(1).findViewById(R.id.activate_free_2_play_btn).performClick();
        waitFor("the main event", () -> main.findViewById(R.id.card_view) != null
                && ((TextView) main.findViewById(R.id.card_view)).getText().toString().startsWith("Card 2"));
        // The tip fades in on its parent, so waiting for alpha 1 gets it fully drawn in the
        // picture.
        waitFor("the card's tip, faded in", () -> main.findViewById(R.id.tipspopimage) != null
                && ((View) main.findViewById(R.id.tipspopimage).getParent()).getAlpha() == 1f);
        show("main-event-card-2", main.getWindow().getDecorView());

        System.out.println("> Tap the tip, then close the quick-tip video that it opens");
        main.findViewById(R.id.tipspopimage).performClick();
        waitFor("the quick-tip video", () -> main.findViewById(R.id.videoview) != null);
        show("quick-tip-video", main.getWindow().getDecorView());
        main.findViewById(R.id.exit_video_button).performClick();
        // lobby_btn being present means the video has closed and the main event is back.
        waitFor("the main event", () -> main.findViewById(R.id.lobby_btn) != null);

        System.out.println("> Tap LOBBY, then the week's coins");
        main.findViewById(R.id.lobby_btn).performClick();
        waitFor("the lobby's cards", () -> main.findViewById(R.id.cardsStatusTableView) != null
                && main.findViewById(R.id.cardsStatusTableView).findViewById(R.id.card_name) != null);
        // Tapping the week's coins collects them and returns to the main event on card 2; the
        // coins view having gone confirms the change of screen.
        main.findViewById(R.id.weekCoinsView).performClick();
        waitFor("the main event", () -> main.findViewById(R.id.weekCoinsView) == null && main.findViewById(R.id.card_view) != null
                && ((TextView) main.findViewById(R.id.card_view)).getText().toString().startsWith("Card 2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("after-collect", main.getWindow().getDecorView());

        System.out.println("> Tap the back arrow, Hitingo 48, LOBBY, ACTIVATE CARD, then the new card's activate button");
        main.findViewById(R.id.back_arrow).performClick();
        waitFor("the carousel", () -> main.findViewById(R.id.content_game12) != null);
        main.findViewById(R.id.content_game12).performClick();
        // The "/48 " ending tells Hitingo 48's card apart from the main event's "/100 ".
        waitFor("Hitingo 48", () -> main.findViewById(R.id.card_view) != null
                && ((TextView) main.findViewById(R.id.card_view)).getText().toString().endsWith("/48 "));
        main.findViewById(R.id.lobby_btn).performClick();
        // Hitingo's lobby has its own cards, with one row before activating.
        waitFor("Hitingo's lobby", () -> main.findViewById(R.id.cardsStatusTableView) != null && countRows(main) == 1);
        main.findViewById(R.id.activate_card_btn).performClick();
        waitFor("Hitingo's new card", () -> countRows(main) == 2);
        show("hitingo-lobby-new-card", main.getWindow().getDecorView());
        list = (ViewGroup) main.findViewById(R.id.cards_list_view);
        list.getChildAt(1).findViewById(R.id.activate_free_2_play_btn).performClick();
        waitFor("Hitingo 48 on the new card", () -> main.findViewById(R.id.card_view) != null
                && ((TextView) main.findViewById(R.id.card_view)).getText().toString().startsWith("Card 2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("hitingo48-card-2", main.getWindow().getDecorView());
    }

    private void walkRecords(MainActivity main) throws IOException {
        System.out.println("> Tap the main event, then LOBBY");
        TestHost.openLobby(main);
        // Each pair is a lobby button and the OK button of the screen it opens; names is indexed
        // the same way.
        int[][] screens = {{R.id.leaderBoardButton, R.id.ok_btn}, {R.id.bookOfRecordsButton, R.id.book_of_records_ok_btn},
                {R.id.wallOfFameButton, R.id.ok_btn}, {R.id.imageViewRules, R.id.ok_btn}, {R.id.prizeFund, R.id.main_prize_ok_btn}};
        String[] names = {"leaderboards", "book-of-records", "wall-of-fame", "contest", "main-prize"};
        for (int i = 0; i < screens.length; i++) {
            // Copied into locals so the lambdas can capture them.
            int button = screens[i][0];
            int ok = screens[i][1];
            // OK leads back to the lobby, so each round waits for its button before tapping it.
            waitFor("the lobby", () -> main.findViewById(button) != null);
            System.out.println("> Tap " + names[i]);
            main.findViewById(button).performClick();
            waitFor(names[i], () -> main.findViewById(ok) != null);
            // Two seconds let the screen's server data arrive and be drawn before the picture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(names[i], main.getWindow().getDecorView());
            System.out.println("> Tap OK");
            main.findViewById(ok).performClick();
        }
    }

    private void walkBuy(MainActivity main) throws IOException {
        System.out.println("> Tap the main event, LOBBY, then the buy button");
        TestHost.openLobby(main);
        main.findViewById(R.id.buyGameCardsNow).performClick();
        waitFor("the items", () -> main.findViewById(R.id.items_list) != null
                && ((ViewGroup) main.findViewById(R.id.items_list)).getChildCount() > 0);
        show("buy", main.getWindow().getDecorView());

        System.out.println("> Tap the 5 game cards (the billing stand-in answers unpaid)");
        ((ViewGroup) main.findViewById(R.id.items_list)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("> Tap OK");
        main.findViewById(R.id.ok_btn).performClick();
        waitFor("the lobby's cards", () -> main.findViewById(R.id.cardsStatusTableView) != null
                && ((ViewGroup) main.findViewById(R.id.cardsStatusTableView)).findViewById(R.id.card_name) != null);
        show("buy-back-in-lobby", main.getWindow().getDecorView());
    }

    private static int countRows(MainActivity main) {
        // The cards list inside the status table; its child count is the number of card rows laid
        // out.
        ViewGroup list = (ViewGroup) main.findViewById(R.id.cardsStatusTableView).findViewById(R.id.cards_list_view);
        return list.getChildCount();
    }

    /**
     * From the carousel (or a game, through its back arrow), opens a game and hits twice.
     */
    private void walkGame(MainActivity main, String name, int contentId) throws IOException {
        // A back arrow means a game is open, as after an earlier walk, so the walk goes back to
        // the carousel first.
        if (main.findViewById(R.id.back_arrow) != null) {
            System.out.println("> Tap the back arrow");
            main.findViewById(R.id.back_arrow).performClick();
        }
        waitFor("the carousel", () -> main.findViewById(contentId) != null);
        System.out.println("> Tap " + name);
        main.findViewById(contentId).performClick();
        // Any card text at all means the game's card has come from the server.
        waitFor(name, () -> main.findViewById(R.id.card_view) != null
                && ((TextView) main.findViewById(R.id.card_view)).getText().length() > 0);
        // Two hits, each waiting for the card text to change, so every reply has been handled
        // before the picture.
        for (int i = 0; i < 2; i++) {
            System.out.println("> Tap HIT");
            CharSequence card = ((TextView) main.findViewById(R.id.card_view)).getText().toString();
            main.findViewById(R.id.hit_btn).performClick();
            waitFor("the hit", () -> !card.equals(((TextView) main.findViewById(R.id.card_view)).getText().toString()));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(name, main.getWindow().getDecorView());
    }

    private void walkVideoAndInfo(MainActivity main) throws IOException {
        // The drawer list's laid-out children; positions 4 to 7 are the video, info, website and
        // fan page items.
        ListView list = (ListView) main.findViewById(R.id.drawer_list);
        System.out.println("> Tap the drawer's video");
        list.performItemClick(list.getChildAt(4), 4, 4);
        waitFor("the video", () -> main.findViewById(R.id.videoview) != null);
        settle(main);
        show("video", main.getWindow().getDecorView());
        System.out.println("Playing " + shadowOf((VideoView) main.findViewById(R.id.videoview)).getVideoURIString());
        main.findViewById(R.id.exit_video_button).performClick();

        System.out.println("> Tap the drawer's info");
        list.performItemClick(list.getChildAt(5), 5, 5);
        waitFor("the info", () -> main.findViewById(R.id.ok_btn) != null);
        settle(main);
        show("info", main.getWindow().getDecorView());
        main.findViewById(R.id.ok_btn).performClick();

        System.out.println("> Tap the drawer's website and fan page");
        list.performItemClick(list.getChildAt(6), 6, 6);
        // getNextStartedActivity removes each intent as it returns it, so the second print shows
        // the fan page's intent.
        System.out.println("Opens " + shadowOf(main).getNextStartedActivity());
        list.performItemClick(list.getChildAt(7), 7, 7);
        System.out.println("Opens " + shadowOf(main).getNextStartedActivity());
    }

    private void walkMicroGames(MainActivity main) throws IOException {
        System.out.println("> Open the drawer");
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Opens the drawer only for the picture; the item click below works on its list either
        // way.
        drawer.openDrawer(Gravity.START);
        settle(main);
        show("drawer", main.getWindow().getDecorView());

        System.out.println("> Tap the micro games");
        ListView list = (ListView) main.findViewById(R.id.drawer_list);
        list.performItemClick(list.getChildAt(2), 2, 2);
        waitFor("the micro games", () -> main.findViewById(R.id.content_game2) != null);
        settle(main);
        show("micro-games", main.getWindow().getDecorView());

        System.out.println("> Swipe to game 2 and tap it");
        ViewPager pager = (ViewPager) main.findViewById(R.id.myviewpager);
        // Moves the carousel one page on, where game 2 is, before tapping it.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.content_game2).performClick();
        waitFor("game 2", () -> main.findViewById(R.id.hi) != null && main.findViewById(R.id.game_title) != null);
        settle(main);
        show("game-2", main.getWindow().getDecorView());

        System.out.println("> Tap the stake's up arrow, PLAY and HIT");
        // Stake up, then PLAY, then one hit, which brings up the Hi/Lo choice.
        main.findViewById(R.id.stake_up).performClick();
        main.findViewById(R.id.auto_hit_btn).performClick();
        microHit(main);
        settle(main);
        show("game-2-hi-lo", main.getWindow().getDecorView());

        System.out.println("> Tap HI, then HIT until the game is over");
        main.findViewById(R.id.hi).performClick();
        // HIT is enabled again once the choice's reply has come.
        waitFor("the choice", () -> main.findViewById(R.id.hit_btn).isEnabled());
        // The back arrow becomes visible at game over.
        while (main.findViewById(R.id.back_arrow).getVisibility() != View.VISIBLE) {
            microHit(main);
        }
        settle(main);
        show("game-2-over", main.getWindow().getDecorView());
        // The game-over toast carries the result text and the hits.
        View result = ShadowToast.getLatestToast().getView();
        System.out.println("Result: " + ((TextView) result.findViewById(R.id.message_text)).getText() + " "
                + ((TextView) result.findViewById(R.id.message_hits)).getText());

        System.out.println("> Tap the info button");
        main.findViewById(R.id.info_btn).performClick();
        waitFor("the help", () -> main.findViewById(R.id.exit_overlay_help_button) != null);
        settle(main);
        show("micro-games-help", main.getWindow().getDecorView());
        main.findViewById(R.id.exit_overlay_help_button).performClick();

        System.out.println("> Tap the back arrow");
        main.findViewById(R.id.back_arrow).performClick();
        waitFor("the carousel", () -> main.findViewById(R.id.coins) != null);
        settle(main);
        show("micro-games-after", main.getWindow().getDecorView());
    }

    /** Taps HIT in a micro game and waits for the reply to turn the counter's last digit. */
    private static void microHit(MainActivity main) {
        // Only the units wheel is watched: a hit adds one to the counter, which turns the units
        // digit every time, 9 to 0 included.
        WheelView digit = (WheelView) main.findViewById(R.id.digit_5);
        int before = digit.getCurrentItem();
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the hit", () -> digit.getCurrentItem() != before);
    }

    /**
     * Lets the screen run for a second, then on until each glowing button (the button and its
     * glow copy fade into each other) is fully shown, so the picture shows them.
     */
    private static void settle(MainActivity main) {
        // Runs a second of main-looper time first, so that fades begun by the last tap are under
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[][] pairs = {{R.id.auto_hit_btn, R.id.auto_hit_glow_btn}, {R.id.hit_btn, R.id.hit_glow_btn},
                {R.id.stake_up, R.id.stake_up_glow}, {R.id.stake_down, R.id.stake_down_glow}, {R.id.hi, R.id.hi_glow},
                {R.id.lo, R.id.lo_glow}};
        waitFor("the glowing buttons between fades", () -> {
            for (int[] pair : pairs) {
                View one = main.findViewById(pair[0]);
                View glow = main.findViewById(pair[1]);
                // A pair counts only when both views exist, and then one of the two must be fully
                // shown. Pairs missing from the screen are skipped, so the wait passes on screens
                // without them.
                if (one != null && glow != null && !(shown(one) || shown(glow))) {
                    return false;
                }
            }
            return true;
        });
    }

    private static boolean shown(View view) {
        // Needs alpha of exactly 1, so a view in the middle of a fade does not count as shown.
        return view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f;
    }

    private void walkInvite(MainActivity main) throws IOException {
        System.out.println("> Open the drawer and tap its invite item");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("drawer", main.getWindow().getDecorView());
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        // Item 3 of the drawer list is the invite item.
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        waitFor("the friends", () -> main.findViewById(R.id.invite_list_view) != null
                && ((ListView) main.findViewById(R.id.invite_list_view)).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("invite", main.getWindow().getDecorView());

        System.out.println("> Check the first two friends and tap OK");
        ListView friends = (ListView) main.findViewById(R.id.invite_list_view);
        friends.getChildAt(0).findViewById(R.id.invite).performClick();
        friends.getChildAt(1).findViewById(R.id.invite).performClick();
        // OK starts the game request activity for a result, carrying the checked friends.
        main.findViewById(R.id.ok_btn).performClick();
        // The activity started for a result; its intent names the recipients in the "id" extra.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        System.out.println("Game request to " + started.intent.getStringExtra("id"));
        // Runs that activity with the same intent; the wait below lasts until it finishes itself.
        SendRequestActivity request = Robolectric.buildActivity(SendRequestActivity.class, started.intent).setup().get();
        waitFor("the game request", request::isFinishing);
        // Hands its result code and intent back to the main activity as the answer to the original
        // request. The dialog waited for next comes from the server's reply.
        shadowOf(main).receiveResult(started.intent, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());
        waitFor("the server's reply", () -> shownDialog() != null);
        show("invited", shownDialog().getWindow().getDecorView());
        shownDialog().findViewById(R.id.popup_window).performClick();

        System.out.println("> Tap the invite item again, then the buddies tab");
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        waitFor("the friends", () -> main.findViewById(R.id.invite_list_view) != null
                && ((ListView) main.findViewById(R.id.invite_list_view)).getChildCount() > 0);
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        waitFor("the buddies", () -> ((ListView) main.findViewById(R.id.reverse_buddies_list_view)).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("buddies", main.getWindow().getDecorView());

        System.out.println("> Tap the buddy button");
        // The buddy button is looked up within the buddies list's parent, the buddies page.
        ViewGroup buddiesPage = (ViewGroup) main.findViewById(R.id.reverse_buddies_list_view).getParent();
        buddiesPage.findViewById(R.id.buddy_button).performClick();
        waitFor("the buddies advert", () -> main.findViewById(R.id.bonus_buddies_rules) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("buddy-advert", main.getWindow().getDecorView());

        System.out.println("> Tap the mail address");
        TextView description = (TextView) main.findViewById(R.id.buddy_adv_description4);
        ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class)[0].onClick(description);
        System.out.println("Started " + shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));

        System.out.println("> Tap the rules");
        main.findViewById(R.id.bonus_buddies_rules).performClick();
        // A parent with a width means the web page has been laid out.
        waitFor("the rules page", () -> main.findViewById(R.id.web_view) != null
                && ((View) main.findViewById(R.id.web_view).getParent()).getWidth() > 0);
        System.out.println("Rules page: " + shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl());
        show("buddies-rules", main.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        // A width of 0 means the view isn't laid out yet, and a bitmap of zero size can't be
        // created.
        waitFor("a laid-out screen", () -> root.getWidth() > 0);
        OUT.mkdirs();
        // Worked: the start's fourth picture is "4-main.png", after splash 1, welcome 2 and
        // weekly-cycle 3.
        File file = new File(OUT, (++shots) + "-" + name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 changes nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + name + ": " + file.getPath());
        listTexts(root, "    ");
    }

    private static void listTexts(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The indent stays the same at every depth, so the texts print as a flat list in
            // drawing order.
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listTexts(group.getChildAt(i), indent);
            }
        }
    }
}
