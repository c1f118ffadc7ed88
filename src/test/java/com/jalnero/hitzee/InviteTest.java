/*
 * Tests inviting friends against the served backend: signing in, opening the invite screen from
 * the drawer's fourth item, ticking friends and pressing OK. OK starts SendRequestActivity for a
 * result. sendRequest runs that activity under Robolectric, feeds its result back to MainActivity
 * and returns the ids it carried, and the tests then check the server's reply dialog. Other tests
 * compare the buddies tab with the server's GetReverseBuddy data. They also check that ticks
 * survive filtering and row recycling, that "all friends" sends fifty ids even when switched on
 * before the friends load, and that the lobby's non-US area opens the invite screen.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.shownDialog;
import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jalnero.hitzee.adapters.BuddiesAdapter;
import com.jalnero.hitzee.adapters.FriendsAdapter;
import com.jalnero.hitzee.fragments.InviteFragment;
import com.jalnero.hitzee.objects.clientside.BuddyData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.invite.InviteView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Inviting friends: the drawer's invite item, the friends list, the game request and the server's
 * reply; the buddies tab; the lobby's non-US area.
 */
public class InviteTest extends ServedTest {
    /**
     * Set by each test that signs in; the adapter-only test leaves it unset.
     */
    private MainActivity main;

    /** Taps the drawer's invite item and waits for the friends list. */
    private ListView openInvite() {
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        // Position 3 is the invite item; the row at index 3 is passed as the clicked view, and the
        // id is the position.
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        // Rows appear only after the friends reply arrives, so the wait needs at least one child.
        waitFor("the friends", () -> main.findViewById(R.id.invite_list_view) != null
                && ((ListView) main.findViewById(R.id.invite_list_view)).getChildCount() > 0);
        return (ListView) main.findViewById(R.id.invite_list_view);
    }

    /**
     * Runs the game request that OK started and hands its result back to MainActivity, as the host
     * would; returns the ids it was asked to invite.
     */
    private String sendRequest() {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The activity is built from the very intent main started, and setup drives its lifecycle;
        // the test then waits until it finishes itself.
        Activity request = Robolectric.buildActivity(SendRequestActivity.class, started.intent).setup().get();
        waitFor("the game request", request::isFinishing);
        // Delivers the request's result code and data to MainActivity's result callback, as the
        // system would after the activity finishes.
        shadowOf(main).receiveResult(started.intent, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());
        // The "id" extra holds the comma-joined friend ids, or an empty string when none was
        // ticked.
        return started.intent.getStringExtra("id");
    }

    private static String get(String method) throws IOException {
        // For example, get("GetReverseBuddy/") reads base URL + "GetReverseBuddy/" + user id and
        // returns the body as a UTF-8 string.
        try (InputStream in = new URL(Constants.SERVER_BASE_URL + method + UserHelper.getUserId()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void twoCheckedFriendsAreInvitedAndTheBuddiesTabListsTheBuddies() throws IOException {
        main = TestHost.signIn();
        ListView friends = openInvite();
        // Ticking rows 0 and 1 invites ids 200001 and 200002, joined by a comma with no space.
        friends.getChildAt(0).findViewById(R.id.invite).performClick();
        friends.getChildAt(1).findViewById(R.id.invite).performClick();
        main.findViewById(R.id.ok_btn).performClick();

        assertEquals("200001,200002", sendRequest());
        waitFor("the server's reply", () -> shownDialog() != null);
        ViewGroup reply = (ViewGroup) shownDialog().findViewById(R.id.pop_up_content);
        // The reply popup's first child shows the server's "8"; tapping popup_window closes it so
        // the invite can be reopened.
        assertEquals("8", ((TextView) reply.getChildAt(0)).getText().toString());
        shownDialog().findViewById(R.id.popup_window).performClick();

        openInvite();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        ListView buddies = (ListView) main.findViewById(R.id.reverse_buddies_list_view);
        waitFor("the buddies", () -> buddies.getChildCount() > 0);
        // The server array holds two entries per row: row i takes the name and position from entry
        // 2i and the second position from entry 2i + 1, so six entries give three rows.
        JsonArray weeks = JsonParser.parseString(get("GetReverseBuddy/")).getAsJsonArray();
        assertEquals(weeks.size() / 2, buddies.getChildCount());
        for (int i = 0; i < buddies.getChildCount(); i++) {
            View row = buddies.getChildAt(i);
            assertEquals(weeks.get(2 * i).getAsJsonObject().get("UserName").getAsString(), text(row, R.id.textview1));
            assertEquals(weeks.get(2 * i).getAsJsonObject().get("Position").getAsString(), text(row, R.id.textview2));
            assertEquals(weeks.get(2 * i + 1).getAsJsonObject().get("Position").getAsString(), text(row, R.id.textview3));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void allFriendsInvitesTheFirstFiftyAndNothingCheckedInvitesNoOne() {
        main = TestHost.signIn();
        openInvite();
        // Of the 60 friends, "all friends" sends only the first fifty, from 200001 up to 200050 at
        // index 49.
        main.findViewById(R.id.all_friends).performClick();
        main.findViewById(R.id.ok_btn).performClick();
        String[] ids = sendRequest().split(",");
        assertEquals(50, ids.length);
        assertEquals("200050", ids[49]);
        waitFor("the server's reply", () -> shownDialog() != null);
        shownDialog().findViewById(R.id.popup_window).performClick();

        openInvite();
        main.findViewById(R.id.ok_btn).performClick();
        // With nothing ticked, OK still starts the request with an empty id list, and no reply
        // dialog appears within 500 ms.
        assertEquals("", sendRequest());
        TestHost.runFor(500);
        assertNull(shownDialog());
    }

    @Test
    public void aTickMadeInAFilteredListStaysWithItsFriend() {
        main = TestHost.signIn();
        ListView friends = openInvite();
        FriendsAdapter adapter = (FriendsAdapter) friends.getAdapter();
        // The filter leaves a single row; after it is ticked and the filter cleared back to all
        // 60, the tick must still belong to that friend, id 200013.
        adapter.getFilter().filter("casey baker");
        waitFor("the filtered list", () -> friends.getChildCount() == 1);
        friends.getChildAt(0).findViewById(R.id.invite).performClick();
        adapter.getFilter().filter("");
        waitFor("the whole list", () -> adapter.getCount() == 60);
        main.findViewById(R.id.ok_btn).performClick();
        assertEquals("200013", sendRequest());
    }

    @Test
    public void aRecycledRowLeavesTheFriendAndTheBuddyItShowedAsTheyWere() {
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        FriendsAdapter.Friend first = new FriendsAdapter.Friend("1", "Avery Adams", "", false);
        FriendsAdapter friends = new FriendsAdapter(parent.getContext(),
                new ArrayList<>(Arrays.asList(first, new FriendsAdapter.Friend("2", "Blake Adams", "", false))), false);
        // A null convertView inflates a fresh row for friend 0; that row is ticked and then
        // rebound to friend 1, which must leave friend 0 invited. The buddies check below does the
        // same with buddy 0's row reused for a non-buddy.
        View row = friends.getView(0, null, parent);
        row.findViewById(R.id.invite).performClick();
        friends.getView(1, row, parent);
        assertTrue(first.isInvite());

        BuddyData[] buddies = new Gson().fromJson("[{\"IsBuddy\":true,\"UserId\":1},{\"IsBuddy\":false,\"UserId\":2}]", BuddyData[].class);
        BuddiesAdapter adapter = new BuddiesAdapter(parent.getContext(), Arrays.asList(buddies), true);
        adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertTrue(buddies[0].isBuddy());
    }

    @Test
    public void allFriendsSetBeforeTheFriendsLoadInvitesTheFirstFifty() {
        main = TestHost.signIn();
        // As the invite pager builds its page; the switch is there before the friends' reply.
        InviteView invite = new InviteView(main);
        invite.init();
        invite.findViewById(R.id.all_friends).performClick();
        waitFor("the friends", () -> invite.getFriendsAdapter() != null);
        invite.invite();
        assertEquals(50, sendRequest().split(",").length);
    }

    @Test
    public void theLobbysNonUsAreaOpensTheInvite() {
        // The country is set before signing in, so the lobby opened afterwards shows the non-US
        // area.
        server.setCountry("Germany", "DE");
        main = TestHost.signIn();
        TestHost.openLobby(main);
        main.findViewById(R.id.nonUs).performClick();
        waitFor("the invite", () -> main.getFragmentManager().findFragmentById(R.id.main_content_frame) instanceof InviteFragment);
    }
}
