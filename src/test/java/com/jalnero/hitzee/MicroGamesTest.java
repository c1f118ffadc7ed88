/*
 * Plays the micro games from the drawer's carousel against the test server and checks the screen
 * against the server's own records. It covers coins and counter after a round, the stake's steps
 * and lock, game 2's Hi/Lo choice, the drawer and stake unlocking at game over, and the help
 * overlays. openCarousel and openGame reach a board. hit taps HIT and waits for the counter to
 * move on by one, and over reads game over from the back arrow. serverFrame and TestHost.send
 * query the server directly, for comparison with what the activity shows.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnero.hitzee.fragments.MicroGamesCarouselFragment;
import com.jalnero.hitzee.fragments.microgames.MicroGamePlayFrame;
import com.jalnero.hitzee.utils.HitzeeSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The micro games: the drawer's carousel, the stake, Play, Hit, game 2's Hi/Lo and game over.
 */
public class MicroGamesTest extends SignedInTest {

    /** Taps the drawer's micro-games item. */
    private void openCarousel() {
        // The carousel shows the coins stored by the start's frame reply.
        waitFor("the coins", () -> HitzeeSettings.getCurrentCashPoints() > 0);
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        // Clicks the laid-out row at position 2, the micro-games item; getChildAt needs the drawer
        // list to have been laid out already.
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        waitFor("the micro games carousel", () -> screen() instanceof MicroGamesCarouselFragment
                && main.findViewById(R.id.content_game1) != null);
    }

    /** Opens the carousel and taps the content of a page: content_game4 is game 1. */
    private void openGame(int content, int board) {
        openCarousel();
        main.findViewById(content).performClick();
        // The board id shows which game loaded, since each game's layout has its own board views.
        waitFor("the game", () -> screen() instanceof MicroGamePlayFrame && main.findViewById(board) != null);
    }

    private boolean over() {
        // The back arrow becomes visible once a game is over, so the loops below keep hitting
        // until it appears.
        return main.findViewById(R.id.back_arrow).getVisibility() == View.VISIBLE;
    }

    private void hit() {
        // Each hit's reply moves the six-wheel counter on by one. Waiting for before + 1 keeps the
        // next tap from landing before that reply has been handled.
        int before = counter();
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the hit's reply", () -> counter() == before + 1);
    }

    private int drawerLock() {
        // Lock mode of the left drawer; the tests expect LOCK_MODE_LOCKED_CLOSED while a game is
        // running.
        return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).getDrawerLockMode(Gravity.START);
    }

    /** The user's game frame on the server: its coins (CurrentCashPot) and stake (Bet). */
    private JsonObject serverFrame() {
        // Command 17 for level 1 answers with the stored frame; only its gameFrame object is kept.
        return JsonParser.parseString(TestHost.send("{\"levelNo\":1,\"commandNo\":\"17\"}"))
                .getAsJsonObject().getAsJsonObject("gameFrame");
    }

    @Test
    public void aRoundMovesTheCoinsAndTheCounterWithTheServer() {
        openCarousel();
        // 1000 is the coin count stored for the signed-in user.
        assertEquals("1000", text(R.id.coins));
        main.findViewById(R.id.content_game4).performClick();
        waitFor("game 1", () -> screen() instanceof MicroGamePlayFrame && main.findViewById(R.id.no0) != null);
        assertEquals("Game 1", text(R.id.game_title));
        assertEquals("1000\nHitzee Coins", text(R.id.coins_btn));

        // One step up from the default 100 makes the stake 110. auto_hit_btn acts as PLAY here and
        // starts the round.
        main.findViewById(R.id.stake_up).performClick();
        main.findViewById(R.id.auto_hit_btn).performClick();
        while (!over()) {
            hit();
        }
        // The server's counter value after the round must match the value shown on the wheels.
        long counter = JsonParser.parseString(TestHost.send("{\"commandNo\":\"3\"}")).getAsJsonObject().get("counterValue").getAsLong();
        assertEquals(counter, counter());
        int coins = serverFrame().get("CurrentCashPot").getAsInt();
        // Worked: a lost round leaves 1000 - 110 = 890 coins, and any win leaves more than the
        // starting 1000.
        assertTrue("lost the stake of 110 or won", coins == 890 || coins > 1000);
        assertEquals(coins + "\nHitzee Coins", text(R.id.coins_btn));
        assertEquals("110", text(R.id.stake));
        // The game-over toast must carry a non-empty result text.
        assertFalse(text(ShadowToast.getLatestToast().getView(), R.id.message_text).isEmpty());

        main.findViewById(R.id.back_arrow).performClick();
        waitFor("the carousel", () -> screen() instanceof MicroGamesCarouselFragment && main.findViewById(R.id.coins) != null);
        // Back on the carousel, the coins shown must match the server's figure.
        assertEquals("" + coins, text(R.id.coins));
    }

    @Test
    public void theStakeStepsByTenNotBelowTwentyAndIsLockedByPlay() {
        openGame(R.id.content_game3, R.id.hit1);
        assertEquals("100", text(R.id.stake));
        // Nine steps down from 100 would reach 10, but the stake stops at 20: eight steps bring it
        // to 20 and the ninth leaves it there.
        for (int i = 0; i < 9; i++) {
            main.findViewById(R.id.stake_down).performClick();
        }
        assertEquals("20", text(R.id.stake));
        main.findViewById(R.id.stake_up).performClick();
        assertEquals("30", text(R.id.stake));

        // PLAY disables both stake arrows, so the stake can't change during a game.
        main.findViewById(R.id.auto_hit_btn).performClick();
        assertFalse(main.findViewById(R.id.stake_up).isEnabled());
        assertFalse(main.findViewById(R.id.stake_down).isEnabled());
        hit();
        assertEquals("30", text(R.id.stake));
        // The server's Bet confirms that 30 went out with the hit.
        assertEquals("30", serverFrame().get("Bet").getAsString());
    }

    @Test
    public void hiLoIsChosenAfterTheFirstHitBeforeHittingOn() {
        openGame(R.id.content_game2, R.id.hi);
        main.findViewById(R.id.auto_hit_btn).performClick();
        // HI is tapped before the first hit; the assertion below shows that this tap is not taken
        // as a choice.
        main.findViewById(R.id.hi).performClick();
        hit();
        // Once the first hit shows the number to beat, HIT stays disabled until HI or LO is
        // chosen.
        assertFalse("no choice was taken before the number to beat", main.findViewById(R.id.hit_btn).isEnabled());

        main.findViewById(R.id.lo).performClick();
        waitFor("the choice's reply", () -> main.findViewById(R.id.hit_btn).isEnabled());
        // Reads game 2's status at step 1 from the server; gameData.direction holds the stored
        // choice.
        JsonObject gameData = JsonParser.parseString(TestHost.send("{\"levelGameNo\":2,\"step\":1,\"commandNo\":\"1\"}"))
                .getAsJsonObject().getAsJsonObject("game").getAsJsonObject("gameStatus").getAsJsonObject("gameData");
        // The LO choice is expected to be stored as 1.
        assertEquals(1, gameData.get("direction").getAsInt());
    }

    @Test
    public void gameOverUnlocksTheDrawerAndTheStake() {
        openGame(R.id.content_game1, R.id.row1col1);
        main.findViewById(R.id.auto_hit_btn).performClick();
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());
        while (!over()) {
            hit();
            // After each hit, the drawer stays locked closed until the game is over, and it
            // unlocks with the reply that ends the game.
            assertEquals(over() ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());
        }
        // At game over, HIT is disabled and the stake arrows are enabled again for the next round.
        assertFalse(main.findViewById(R.id.hit_btn).isEnabled());
        assertTrue(main.findViewById(R.id.stake_up).isEnabled());
        assertTrue(main.findViewById(R.id.stake_down).isEnabled());
    }

    @Test
    public void theInfoButtonAndTheBoardOpenTheirHelp() {
        openGame(R.id.content_game4, R.id.no0);
        main.findViewById(R.id.info_btn).performClick();
        // The overlay is found by its fragment tag; the wait after the exit tap checks that it was
        // removed.
        waitFor("the micro games help", () -> main.getFragmentManager().findFragmentByTag("HelpOverlay") != null);
        main.findViewById(R.id.exit_overlay_help_button).performClick();
        waitFor("the help closed", () -> main.getFragmentManager().findFragmentByTag("HelpOverlay") == null);
        // With game 1 open, tapping content_game4 again must bring the help overlay back.
        main.findViewById(R.id.content_game4).performClick();
        waitFor("the game's help", () -> main.getFragmentManager().findFragmentByTag("HelpOverlay") != null);
    }

    /**
     * Reads a TextView inside any given view, such as the toast's view, rather than only in the
     * activity.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
