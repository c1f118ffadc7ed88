/*
 * Drives the signed-in app through Hitingo 48 (game 12, cards out of 48) and Wonder Wall (game 13,
 * out of 50): opening each from its page, hitting, banking, re-initialising a Hitingo card and
 * filling a card. Progress is prepared before the UI opens by sending raw hit commands through
 * TestHost. A full card is checked both on screen and against the full card read straight from the
 * server. The open and reopen helpers wait until the card label ends with the game's denominator,
 * so every assertion runs against that game's own card and not one left over from another screen.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnero.hitzee.fragments.HitingoCardViewFragment;
import com.jalnero.hitzee.fragments.LobbyAreaFragment;
import com.jalnero.hitzee.fragments.WonderWallCardViewFragment;
import com.jalnero.hitzee.objects.clientside.FullCard;
import com.jalnero.hitzee.objects.clientside.HitingoGameData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.BottomSectionView;
import com.jalnero.hitzee.views.games.SingleHitingoGameView;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Hitingo 48 and Wonder Wall: play, bank and the full card.
 */
public class Hitingo48AndWonderWallTest extends SignedInTest {

    /**
     * One hit command each for level game 12 or 13; send repeats it to move the card forward
     * before the test opens the game.
     */
    private static final String HIT_12 = "{\"levelGameNo\":12,\"step\":1,\"commandNo\":\"1\"}";
    private static final String HIT_13 = "{\"levelGameNo\":13,\"step\":1,\"commandNo\":\"1\"}";

    private void open(int contentId, String denominator) {
        waitFor("the game's page", () -> main.findViewById(contentId) != null);
        main.findViewById(contentId).performClick();
        // The label reads like "Card 1\n0/48 ", with a trailing space, so the denominator is
        // matched with that space appended.
        waitFor("the game's card", () -> main.findViewById(R.id.card_view) != null && card().endsWith(denominator + " "));
    }

    private static void send(String command, int times) {
        for (int i = 0; i < times; i++) {
            TestHost.send(command);
        }
    }

    private void reopen(int contentId, String denominator) {
        // Going back and idling lets the previous screen settle before the game is opened again;
        // the two-second idle afterwards gives any overlay that would reappear time to show, so
        // the tests can assert that none did.
        main.findViewById(R.id.back_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(contentId, denominator);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void hitingoHitAdvancesTheCardAndItsLobbyActivatesAHitingoCard() {
        // The main event, opened first, stays on the back stack under Hitingo 48.
        open(R.id.content_game11, "/100");
        reopen(R.id.content_game12, "/48");
        assertEquals("Card 1\n0/48 ", card());
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the card after a hit", () -> card().equals("Card 1\n1/48 "));

        main.findViewById(R.id.lobby_btn).performClick();
        waitFor("the lobby", () -> screen() instanceof LobbyAreaFragment);

        // A card activated in Hitingo's lobby opens Hitingo 48, with no main-event tip over it.
        main.findViewById(R.id.activate_card_btn).performClick();
        // Activating adds a second row once the server replies, so the wait needs both the list
        // and its two children; row 1 is the new card.
        waitFor("the new card", () -> main.findViewById(R.id.cards_list_view) != null
                && ((ViewGroup) main.findViewById(R.id.cards_list_view)).getChildCount() == 2);
        ((ViewGroup) main.findViewById(R.id.cards_list_view)).getChildAt(1).findViewById(R.id.activate_free_2_play_btn).performClick();
        waitFor("Hitingo 48 on the new card", () -> main.findViewById(R.id.card_view) != null && card().equals("Card 2\n0/48 "));
        TestHost.runFor(1000);
        // After a second of running, no TipsPopUp fragment is over Hitingo 48.
        assertNull(main.getFragmentManager().findFragmentByTag("TipsPopUp"));
    }

    @Test
    public void theCounterLeavesGame12ModeForTheMainEventsColours() {
        open(R.id.content_game12, "/48");
        BottomSectionView bottom = (BottomSectionView) main.findViewById(R.id.bottom_section);
        TextView digit = (TextView) main.findViewById(R.id.digit_2).findViewById(R.id.number);
        // In game 12 mode the counter's digits are white; turning the mode off and calling update
        // repaints them in the main event's yellow without reopening the screen.
        assertEquals(main.getResources().getColor(R.color.white), digit.getCurrentTextColor());

        bottom.setGame12Mode(false);
        bottom.getmCounterView().update();
        assertEquals(main.getResources().getColor(R.color.hitzee_yellow), digit.getCurrentTextColor());
    }

    @Test
    public void theHitingoCardInitialisedAgainMarksOnlyWhatTheNewDataMarks() {
        open(R.id.content_game12, "/48");
        SingleHitingoGameView hitingo = (SingleHitingoGameView) main.findViewById(R.id.hitingo_game_view);
        Gson gson = new Gson();
        // The first data highlights 07 and makes 12 glow; initialising again with plain numbers
        // must clear both marks, so each of the two cells ends with a grey background and red
        // text.
        hitingo.init(gson.fromJson("{\"GameNumbers\":[{\"Number\":\"07\",\"Highlight\":true},{\"Number\":\"12\",\"Glow\":true}]}", HitingoGameData.class), 0);
        hitingo.init(gson.fromJson("{\"GameNumbers\":[{\"Number\":\"07\"},{\"Number\":\"12\"}]}", HitingoGameData.class), 0);
        ViewGroup grid = (ViewGroup) hitingo.findViewById(R.id.grid_layout);
        for (int i = 0; i < 2; i++) {
            assertTrue(grid.getChildAt(i).getBackground() instanceof ColorDrawable);
            assertEquals(main.getResources().getColor(R.color.grey333333), ((ColorDrawable) grid.getChildAt(i).getBackground()).getColor());
            assertEquals(main.getResources().getColor(R.color.hitzee_red), ((TextView) grid.getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void aFullHitingoCardOpensItsCardViewOnceWithTheOverallBest() throws Exception {
        // Forty-seven hits beforehand leave the card at 47/48, so the one tap below fills it.
        send(HIT_12, 47);
        open(R.id.content_game12, "/48");
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the Hitingo card view", () -> overlay() instanceof HitingoCardViewFragment
                && main.findViewById(R.id.top_warning).getVisibility() == View.VISIBLE);
        assertFalse(main.findViewById(R.id.hit_btn).isEnabled());

        FullCard full = fullCard(1);
        // The ladder's HB and PB texts must equal the server's overall and personal bests,
        // compared as strings through "" + value.
        assertEquals("" + full.getmCard().getmCardStats().getHitingoOverallBest(), text(R.id.ladder_hb));
        assertEquals("" + full.getmCard().getmCardStats().getmHitingoPersonalBest(), text(R.id.ladder_pb));

        main.findViewById(R.id.card_view_ok_btn).performClick();
        // After OK and a reopen, the full card's view does not open a second time.
        reopen(R.id.content_game12, "/48");
        assertFalse(overlay() instanceof HitingoCardViewFragment);
    }

    @Test
    public void theWonderWallBankSpendsABankAndRefreshes() {
        // Five hits beforehand; the bank button then shows bank3, and one tap brings it to bank2.
        send(HIT_13, 5);
        open(R.id.content_game13, "/50");
        ImageView bank = (ImageView) main.findViewById(R.id.auto_hit_btn);
        assertEquals(R.drawable.bank3, shadowOf(bank.getDrawable()).getCreatedFromResId());
        String wall = text(R.id.total_points_view);

        bank.performClick();
        waitFor("the bank", () -> shadowOf(bank.getDrawable()).getCreatedFromResId() == R.drawable.bank2);
        View banks = main.findViewById(R.id.points_top_view);
        // The wall total shown before banking becomes the first banked entry (id _0), and the
        // total view moves on to another value.
        assertEquals(wall, ((TextView) banks.findViewById(R.id._0)).getText().toString());
        assertNotEquals(wall, text(R.id.total_points_view));
    }

    @Test
    public void aFullWonderWallCardOpensItsCardViewOnce() {
        // Forty-nine hits beforehand and one tap reach 50/50, the text asserted after the reopen.
        send(HIT_13, 49);
        open(R.id.content_game13, "/50");
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the Wonder Wall card view", () -> overlay() instanceof WonderWallCardViewFragment);
        assertFalse(main.findViewById(R.id.hit_btn).isEnabled());

        main.findViewById(R.id.card_view_ok_btn).performClick();
        reopen(R.id.content_game13, "/50");
        assertTrue(card().endsWith("50/50 "));
        assertFalse(overlay() instanceof WonderWallCardViewFragment);
    }

    private static FullCard fullCard(int cardType) throws Exception {
        // Builds base URL, full-card method and user id, with the card type as a query parameter.
        // It reads the whole body as UTF-8 and parses it with Gson; try-with-resources closes the
        // stream even if parsing throws.
        URL url = new URL(Constants.SERVER_BASE_URL + Constants.METHOD_GET_FULLCARD + UserHelper.getUserId() + "?"
                + Constants.PARAM_CARDTYPE + cardType);
        try (InputStream in = url.openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), FullCard.class);
        }
    }
}
