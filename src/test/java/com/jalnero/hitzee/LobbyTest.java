/*
 * Exercises the main event's lobby on a signed-in app: the week spinner and card table, buying and
 * activating a card, collecting the week's coins, and the blinking of the activate and buy
 * buttons. The helpers reach the ListView inside CardsStatusTableView and read card names from the
 * CardsTableRowItems in its adapter. Choosing another week swaps the table's adapter, so those
 * waits compare against the adapter held before the change. Some tests prepare server state by
 * sending commands through TestHost before the lobby opens.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.jalnero.hitzee.components.week.WeekSpinnerItem;
import com.jalnero.hitzee.fragments.MainPageFragment;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.views.lobbyarea.WeekCoinsView;
import com.jalnero.hitzee.views.lobbyarea.table.CardsStatusTableView;
import com.jalnero.hitzee.views.lobbyarea.table.CardsTableRowItem;

import org.junit.Test;

/**
 * The lobby of the main event: weeks, the card table, activating a card and collecting coins.
 */
public class LobbyTest extends SignedInTest {

    private void openLobby() {
        TestHost.openLobby(main);
        // The table exists only once the lobby is inflated, and its rows only after the cards
        // arrive, so all three conditions are polled.
        waitFor("the lobby's cards", () -> table() != null && table().getAdapter() != null && table().getChildCount() > 0);
    }

    private ListView table() {
        CardsStatusTableView view = (CardsStatusTableView) main.findViewById(R.id.cardsStatusTableView);
        // Returns null while the lobby is not shown, so polling waits get null instead of a
        // NullPointerException.
        return view == null ? null : view.getCardsListView();
    }

    private String cardName(int row) {
        return ((CardsTableRowItem) table().getAdapter().getItem(row)).getLobbyAreaCardData().getCard().getName();
    }

    private Spinner weeks() {
        return (Spinner) main.findViewById(R.id.weekSpinner);
    }

    @Test
    public void theLobbyShowsTheWeeksAndTheirCards() {
        openLobby();
        // The account starts with 3 in the cards counter and three weeks; the current week, number
        // 3, is at position 0.
        assertEquals("3", text(R.id.myGameCardsNumber));
        assertEquals(3, weeks().getCount());
        assertEquals(3, ((WeekSpinnerItem) weeks().getItemAtPosition(0)).getWeekNumber());
        assertEquals("Card 1", cardName(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.activate_card_btn).getVisibility());

        ListAdapter current = table().getAdapter();
        weeks().setSelection(1);
        waitFor("last week's cards", () -> table().getAdapter() != current && table().getChildCount() > 0);
        // Activate is shown for the current week only and becomes invisible on last week.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.activate_card_btn).getVisibility());
    }

    @Test
    public void aBoughtCardIsActivatedFromItsRowAndOpensOnTheMainPage() {
        openLobby();
        int rows = table().getAdapter().getCount();
        main.findViewById(R.id.activate_card_btn).performClick();
        // Activation adds one adapter item and one row at index rows; credits fall to 2, and the
        // counter text shows the same number.
        waitFor("the new card", () -> table().getAdapter().getCount() == rows + 1 && table().getChildCount() == rows + 1);
        waitFor("the credits after buying a card", () -> HitzeeSettings.getCredits() == 2);
        assertEquals("2", text(R.id.myGameCardsNumber));

        View newRow = table().getChildAt(rows);
        assertEquals(View.VISIBLE, newRow.findViewById(R.id.activate_free_2_play_btn).getVisibility());
        newRow.findViewById(R.id.activate_free_2_play_btn).performClick();
        waitFor("the main page", () -> screen() instanceof MainPageFragment);
        waitFor("the new card on the main page", () -> card().startsWith("Card 2"));

        // The new card's tip shows once, and tapping it leaves none over the quick-tip video.
        waitFor("the tip", () -> tips() > 0);
        TestHost.runFor(1000);
        // After another second the tip is still shown exactly once; tapping it opens the quick-tip
        // video and leaves no tip.
        assertEquals(1, tips());
        main.findViewById(R.id.tipspopimage).performClick();
        waitFor("the quick-tip video", () -> main.findViewById(R.id.videoview) != null);
        assertEquals(0, tips());
    }

    private long tips() {
        // Counts the fragments tagged TipsPopUp; the asserts expect 1 while the tip shows and 0
        // after it is tapped.
        return main.getFragmentManager().getFragments().stream().filter(f -> "TipsPopUp".equals(f.getTag())).count();
    }

    @Test
    public void collectingCoinsClosesTheLobbyAndEmptiesTheWeeksCoins() {
        openLobby();
        assertTrue(HitzeeSettings.getCollectableCoins() > 0);
        main.findViewById(R.id.weekCoinsView).performClick();
        // The tap returns to the main page at once, but the collectable coins reach 0 only after a
        // wait.
        assertTrue(screen() instanceof MainPageFragment);
        waitFor("the collected coins", () -> HitzeeSettings.getCollectableCoins() == 0);
    }

    @Test
    public void theWeeksCoinsStopBlinkingOnLastWeek() {
        openLobby();
        WeekCoinsView coins = (WeekCoinsView) main.findViewById(R.id.weekCoinsView);
        // 1500 coins starts a blinking animation on the coins view; selecting last week must clear
        // it.
        coins.setCoinsNumber(1500);
        assertNotNull(coins.getAnimation());

        ListAdapter current = table().getAdapter();
        weeks().setSelection(1);
        waitFor("last week's cards", () -> table().getAdapter() != current && table().getChildCount() > 0);
        assertNull(coins.getAnimation());
    }

    @Test
    public void activateBlinksWhenEveryCardIsCompleteAndCreditsRemain() {
        // One hundred hits fill card 1, as the main event's 100/100 card shows; with credits left,
        // activate blinks.
        for (int i = 0; i < 100; i++) {
            TestHost.send("{\"levelGameNo\":11,\"step\":1,\"commandNo\":\"1\"}");
        }
        openLobby();
        waitFor("the blinking activate button", () -> main.findViewById(R.id.activate_card_btn).getAnimation() != null);
    }

    @Test
    public void buyBlinksWithoutCredits() {
        for (int i = 0; i < 3; i++) {
            // Three command 16 requests for card type 0 are sent, then credits are fetched again
            // so HitzeeSettings reads 0 before the lobby opens; buy then blinks and activate does
            // not.
            TestHost.send("{\"cardType\":0,\"commandNo\":\"16\"}");
        }
        new com.jalnero.hitzee.objects.commands.GetUserCreditsCommand()
                .sendCommand(new com.jalnero.hitzee.objects.commands.listeners.UserCreditsListener());
        waitFor("no credits", () -> HitzeeSettings.getCredits() == 0);
        openLobby();
        assertNotNull(main.findViewById(R.id.buyGameCardsNow).getAnimation());
        assertNull(main.findViewById(R.id.activate_card_btn).getAnimation());
    }
}
