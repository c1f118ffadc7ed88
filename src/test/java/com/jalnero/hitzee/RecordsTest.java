/*
 * Opens each of the lobby's record screens against the test server and checks what the server's
 * data puts in them. It covers the leaderboard's ranks and friends-only switch, the book of
 * records' tabs and saved switch, the wall of fame's week order, the contest's pages and rules
 * links, and the main prize's rows. Every test starts from the lobby, reached in openLobby after
 * the superclass signs in. Lists are polled through list, which returns null until the view is a
 * ListView with an adapter. Web pages are found with findWebView, which searches only views that
 * are shown.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import com.jalnero.hitzee.fragments.ContestFragment;
import com.jalnero.hitzee.fragments.WebBrowserFragment;
import com.jalnero.hitzee.objects.ModelObject.Views.WallOfFameData;
import com.jalnero.hitzee.objects.clientside.RowItem;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.views.mainprize.MainPrizeListItem;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The lobby's record screens: leaderboards, book of records, wall of fame, contest and main prize.
 */
public class RecordsTest extends SignedInTest {

    /** Runs after SignedInTest's setUp: every record screen is reached from the lobby. */
    @Before
    public void openLobby() {
        // JUnit runs superclass @Before methods first, so main is already set when this runs.
        TestHost.openLobby(main);
    }

    private ListView list(int id) {
        View view = main.findViewById(id);
        // Returns null both when the view is missing and before its adapter is set, so that waits
        // can poll until the list is filled.
        return view instanceof ListView && ((ListView) view).getAdapter() != null ? (ListView) view : null;
    }

    private static String setting(String name) {
        // Sends command 11 with these settings and cuts the named key's word value out of the
        // reply with a regex. Worked: a reply holding "WallOfFameFriendsOnly":true gives "true".
        // If the key is absent, the regex does not match and the whole reply comes back unchanged.
        return TestHost.send("{\"WallOfFameFriendsOnly\":false,\"BookOfRecordsFriendsOnly\":false,\"musicSetup\":false,"
                + "\"soundSetup\":false,\"notificationSetup\":false,\"commandNo\":\"11\"}").replaceAll(".*\"" + name + "\":(\\w+).*", "$1");
    }

    @Test
    public void theLeaderboardListsTheWeeksPointsAndItsSwitchSavesAndReloads() {
        main.findViewById(R.id.leaderBoardButton).performClick();
        waitFor("the points board", () -> list(R.id.leaderboard_mainevent_list_view) != null
                && list(R.id.leaderboard_mainevent_list_view).getChildCount() > 0);
        ListAdapter points = list(R.id.leaderboard_mainevent_list_view).getAdapter();
        // The rows are in rank order: the first row's rank is no greater than the last row's.
        assertTrue(((RowItem) points.getItem(0)).getRank() <= ((RowItem) points.getItem(points.getCount() - 1)).getRank());

        ((Switch) main.findViewById(R.id.friends_only)).setChecked(true);
        // The switch makes the board load again under a new adapter, which is detected by
        // comparing identity with the old one.
        waitFor("the reloaded board", () -> list(R.id.leaderboard_mainevent_list_view).getAdapter() != points);
        // The leaderboard's switch is expected on the server under the WallOfFameFriendsOnly key.
        assertEquals("true", setting("WallOfFameFriendsOnly"));

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the pager holds the coins board.
        waitFor("the coins board", () -> list(R.id.leaderboard_coins_list_view) != null);

        main.findViewById(R.id.state_contest_image).performClick();
        // The contest image opens the rules in a WebBrowserFragment; the wait lasts until its
        // WebView is shown.
        waitFor("the contest rules", () -> screen() instanceof WebBrowserFragment && findWebView(screen().getView()) != null);
        assertEquals(Constants.RULES_URL, findWebView(screen().getView()).getUrl());
    }

    @Test
    public void theBookOfRecordsFillsItsFiveTabs() {
        main.findViewById(R.id.bookOfRecordsButton).performClick();
        waitFor("the records", () -> list(R.id.top_3_list_view) != null && list(R.id.top_3_list_view).getCount() > 0);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());

        ((Switch) main.findViewById(R.id.friends_only)).setChecked(true);
        // Polls the server until the stored setting reads true, because the save is sent after the
        // switch changes.
        waitFor("the saved switch", () -> "true".equals(setting("BookOfRecordsFriendsOnly")));
    }

    @Test
    public void theWallOfFameListsTheWinnersNewestWeekFirst() {
        main.findViewById(R.id.wallOfFameButton).performClick();
        waitFor("the winners", () -> list(R.id.top_3_list_view) != null && list(R.id.top_3_list_view).getCount() > 1);
        ListAdapter winners = list(R.id.top_3_list_view).getAdapter();
        WallOfFameData.Winner first = (WallOfFameData.Winner) winners.getItem(0);
        WallOfFameData.Winner last = (WallOfFameData.Winner) winners.getItem(winners.getCount() - 1);
        // Newest week first: the first winner's week number is at least the last winner's.
        assertTrue(first.getWeekNo() >= last.getWeekNo());
    }

    @Test
    public void theContestShowsItsTopAndItsLinksOpenTheRules() {
        main.findViewById(R.id.imageViewRules).performClick();
        waitFor("the contest", () -> screen() instanceof ContestFragment && main.findViewById(R.id.viewpager) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // The Welcome page reads the week's dates from the stored WeekName.
        String dates = text(R.id.startAnnouncement) + " " + text(R.id.endAnnouncement);
        // The day may have one or two digits, the month has two and the year has four.
        assertTrue(dates, dates.matches("The week starts on Monday \\d\\d?/\\d\\d/\\d{4} and ends on Sunday \\d\\d?/\\d\\d/\\d{4}"));
        pager.setCurrentItem(2);
        // Page 2 holds the contest's top list and page 1 the rules page; findWebView(pager) picks
        // the WebView of the page being shown.
        waitFor("the contest's top", () -> list(R.id.top_3_list_view) != null && list(R.id.top_3_list_view).getCount() > 0);
        pager.setCurrentItem(1);
        waitFor("the rules page", () -> findWebView(pager) != null);
        assertTrue(findWebView(pager).getUrl().endsWith("/pages/rules.html"));
    }

    @Test
    public void theMainPrizeShowsItsTwoTabs() {
        main.findViewById(R.id.prizeFund).performClick();
        waitFor("the prize list", () -> list(R.id.main_prize_list_view) != null);
        List<String> firstColumn = Arrays.asList(main.getResources().getStringArray(R.array.top_winners_col_1));
        // One list row for each entry in the first column's string array.
        assertEquals(firstColumn.size(), list(R.id.main_prize_list_view).getCount());
        String[] prizes = {Constants.MAINEVENT_1PRICE, Constants.MAINEVENT_2PRICE, Constants.MAINEVENT_3PRICE};
        for (int i = 0; i < prizes.length; i++) {
            // The first three rows show the main event's three prizes, each with a dollar sign in
            // front.
            assertEquals("$" + prizes[i], ((MainPrizeListItem) list(R.id.main_prize_list_view).getItemAtPosition(i)).getTopPlayers());
        }
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_prize_view_pager)).getAdapter().getCount());
    }

    private static WebView findWebView(View view) {
        // isShown also requires every ancestor to be visible, so WebViews in hidden pages are
        // skipped.
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        // Searches depth first in child order and returns the first shown WebView it finds, or
        // null if there is none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
