/*
 * Tests the main event game (game 11) in the signed-in app: hit and auto-hit moving the card label
 * and counter, the card view overlay, help overlays and their drawer lock, and a full card. It
 * also covers the countdown timer and re-initialising the Hitingo and Pyramid views. Progress
 * beyond the first hits is prepared by sending hit commands through TestHost before the game
 * opens. Time is moved by idling the Robolectric main looper, and every label is read in the form
 * "Card 1\n<hits>/100 ".
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnero.hitzee.fragments.CardViewFragment;
import com.jalnero.hitzee.fragments.MainPageCarouselFragment;
import com.jalnero.hitzee.fragments.MainPageFragment;
import com.jalnero.hitzee.objects.clientside.HitingoGameData;
import com.jalnero.hitzee.objects.clientside.PyramidGameData;
import com.jalnero.hitzee.objects.serverside.WeakCountDownTimer;
import com.jalnero.hitzee.overlayhelp.ScreenSlidePageFragment;
import com.jalnero.hitzee.views.TimeCounterView;
import com.jalnero.hitzee.views.games.HitingoGameView;
import com.jalnero.hitzee.views.games.PyramidGameView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

/**
 * The main event card game: opening, hit, auto-hit, the counter, help overlays and the full card.
 */
public class MainEventTest extends SignedInTest {

    private void openMainEvent() {
        waitFor("the main event's page", () -> main.findViewById(R.id.content_game11) != null);
        main.findViewById(R.id.content_game11).performClick();
        // Waits for both the card view and a label starting "Card 1", since the label is filled
        // after the page opens.
        waitFor("the main event's card", () -> main.findViewById(R.id.card_view) != null && card().startsWith("Card 1"));
    }

    @Test
    public void hitAdvancesTheCardAndTheCounter() {
        openMainEvent();
        assertEquals("Card 1\n0/100 ", card());

        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the card after a hit", () -> card().equals("Card 1\n1/100 "));
        assertEquals(1, counter());
        assertTrue(main.findViewById(R.id.hit_btn).isEnabled());

        main.findViewById(R.id.card_view).performClick();
        // The card view overlay opens at once, but the wait also needs the card_view_displayed
        // preference written before OK is tapped.
        waitFor("the card view's card", () -> overlay() instanceof CardViewFragment
                && main.getPreferences(0).getString(main.getString(R.string.card_view_displayed), null) != null);
        main.findViewById(R.id.card_view_ok_btn).performClick();
        // Closed before its card arrives.
        main.findViewById(R.id.card_view).performClick();
        // Executing pending transactions adds the overlay at once, so OK is tapped before its card
        // reply; 500 ms later no card view must remain.
        main.getFragmentManager().executePendingTransactions();
        main.findViewById(R.id.card_view_ok_btn).performClick();
        TestHost.runFor(500);
        assertFalse(overlay() instanceof CardViewFragment);

        main.findViewById(R.id.back_arrow).performClick();
        waitFor("the carousel", () -> screen() instanceof MainPageCarouselFragment);
    }

    @Test
    public void aHitAdvancesTheCardWhenTheCountersSoundCannotPlay() {
        // Registers an IOException for the hit sound's resource URI; the hit must still advance
        // the card to 1/100.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.hit),
                new IOException("no sound"));
        openMainEvent();
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the card after a hit", () -> card().equals("Card 1\n1/100 "));
    }

    @Test
    public void autoHitRunsOnItsOwnUntilSwitchedOff() {
        openMainEvent();
        main.findViewById(R.id.auto_hit_btn).performClick();
        // Auto-hit reaches five hits alone; once switched off, the label captured after two
        // seconds must not change over two more, and hit is enabled again.
        waitFor("five hits by themselves", () -> card().equals("Card 1\n5/100 "));

        main.findViewById(R.id.auto_hit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String stopped = card();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stopped, card());
        assertTrue(main.findViewById(R.id.hit_btn).isEnabled());
    }

    @Test
    public void aCardOneTipStopsAutoHitAndItsCloseUnlocksTheDrawer() {
        // Nine hits beforehand; auto-hit carries the card to 11, where the help overlay opens and
        // holds it at 11 for the next two seconds.
        for (int i = 0; i < 9; i++) {
            TestHost.send("{\"levelGameNo\":11,\"step\":1,\"commandNo\":\"1\"}");
        }
        openMainEvent();
        main.findViewById(R.id.auto_hit_btn).performClick();
        waitFor("the tip at 11 hits", () -> overlay() != null && overlay().getTag().equals("HelpOverlay"));
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // While the help overlay is open the start drawer is locked closed; exiting the overlay
        // unlocks it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Card 1\n11/100 ", card());

        main.findViewById(R.id.exit_overlay_help_button).performClick();
        assertNull(overlay());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        // The help's pages went with it.
        assertTrue(main.getFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ScreenSlidePageFragment));
    }

    @Test
    public void theCounterOpensItsHelp() {
        openMainEvent();
        main.findViewById(R.id.counter_click).performClick();
        waitFor("the counter help", () -> overlay() != null);
        assertEquals("HelpOverlay", overlay().getTag());
    }

    @Test
    public void aFullCardStopsHittingAndOpensTheCardViewOnce() {
        // Ninety-nine hits beforehand, so one tap fills the card; hit and auto-hit are then
        // disabled and the top warning shows.
        for (int i = 0; i < 99; i++) {
            TestHost.send("{\"levelGameNo\":11,\"step\":1,\"commandNo\":\"1\"}");
        }
        openMainEvent();
        waitFor("99 hits", () -> card().equals("Card 1\n99/100 "));
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the card view", () -> overlay() instanceof CardViewFragment);
        waitFor("the full card's warning", () -> main.findViewById(R.id.top_warning).getVisibility() == android.view.View.VISIBLE);
        assertFalse(main.findViewById(R.id.hit_btn).isEnabled());
        assertFalse(main.findViewById(R.id.auto_hit_btn).isEnabled());

        main.findViewById(R.id.card_view_ok_btn).performClick();
        // OK returns straight to the main page; after a reopen the card reads 100/100 and its card
        // view must not open again within two seconds.
        assertTrue(screen() instanceof MainPageFragment);
        main.findViewById(R.id.back_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        openMainEvent();
        waitFor("the full card again", () -> card().equals("Card 1\n100/100 "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(overlay() instanceof CardViewFragment);
    }

    /**
     * A timer set with remaining seconds only, as the countdown and setRemainingTime receive it.
     */
    private static WeakCountDownTimer seconds(int seconds) {
        WeakCountDownTimer timer = new WeakCountDownTimer();
        timer.setRemainingSeconds(seconds);
        return timer;
    }

    @Test
    public void theCountdownStopsAtZero() {
        TimeCounterView countdown = new TimeCounterView(main);
        int[] ends = {0};
        countdown.setCountdownEndListener(() -> ends[0]++);
        // Two seconds run out within five one-second idles, and the end listener must fire exactly
        // once, not once per later tick.
        countdown.init(seconds(2));
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, ends[0]);

        // The server's zero at the week's end is the time already shown: no second end.
        countdown.setRemainingTime(seconds(0), false);
        assertEquals(1, ends[0]);
    }

    @Test
    public void aClosedMainPagesCountdownStopsTicking() {
        openMainEvent();
        // The seconds digit's lower back image; its drawable's resource id stands for the shown
        // second.
        ImageView seconds = (ImageView) main.findViewById(R.id.flip_digit_seconds).findViewById(R.id.FlipMeterSpinner_image_back_lower);
        main.findViewById(R.id.back_arrow).performClick();
        waitFor("the carousel", () -> screen() instanceof MainPageCarouselFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After leaving for the carousel and idling a second, the captured image must stay the
        // same over three more seconds.
        int shown = shadowOf(seconds.getDrawable()).getCreatedFromResId();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(shown, shadowOf(seconds.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gamesInitialisedAgainMarkOnlyWhatTheNewDataMarks() {
        openMainEvent();
        Gson gson = new Gson();
        int grey = main.getResources().getColor(R.color.grey333333);
        HitingoGameView hitingo = (HitingoGameView) main.findViewById(R.id.hitingo_game_view);
        // The main event's Hitingo cells end grey with white text, unlike Hitingo 48's red, after
        // the marks from the first data are cleared.
        hitingo.init(gson.fromJson("{\"GameNumbers\":[{\"Number\":\"07\",\"Highlight\":true},{\"Number\":\"12\",\"Glow\":true}]}", HitingoGameData.class), 0);
        hitingo.init(gson.fromJson("{\"GameNumbers\":[{\"Number\":\"07\"},{\"Number\":\"12\"}]}", HitingoGameData.class), 0);
        ViewGroup grid = (ViewGroup) hitingo.findViewById(R.id.grid_layout);
        for (int i = 0; i < 2; i++) {
            assertEquals(grey, background(grid.getChildAt(i)));
            assertEquals(Color.WHITE, ((TextView) grid.getChildAt(i)).getCurrentTextColor());
        }

        PyramidGameView pyramid = (PyramidGameView) main.findViewById(R.id.pyramid_game_view);
        // Level 1 set to 3 and then 1 must leave only the first cell blue, with cells 2 and 3 back
        // to grey.
        pyramid.init(gson.fromJson("{\"GameNumbers\":{\"Level1\":3}}", PyramidGameData.class), 0);
        pyramid.init(gson.fromJson("{\"GameNumbers\":{\"Level1\":1}}", PyramidGameData.class), 0);
        ViewGroup level1 = (ViewGroup) pyramid.findViewById(R.id.level_1_holder);
        assertEquals(main.getResources().getColor(R.color.hitzee_blue), background(level1.getChildAt(0)));
        assertEquals(grey, background(level1.getChildAt(1)));
        assertEquals(grey, background(level1.getChildAt(2)));
    }

    private static int background(View view) {
        // Returns 0 for a background that is not a ColorDrawable, so the colour asserts fail
        // instead of throwing a ClassCastException.
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }
}
