/*
 * Drives the signed-in app through its drawer and checks where each item leads: the welcome
 * video's resource and how it closes, the card 2 tip's quick-tip video, the info screen's four web
 * pages, and the website and fan page intents. The last test hands a push intent to the receiver
 * the manifest registers for it. It then runs the service that receiver starts and reads the text
 * of the notification it posts. The drawer tests share tapDrawerItem, which clicks a position and
 * drains the main looper, so the screen change has run before the next check.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.VideoView;

import com.jalnero.hitzee.fragments.InfoFragment;
import com.jalnero.hitzee.fragments.MainPageCarouselFragment;
import com.jalnero.hitzee.gcm.SimpleWakefulService;
import com.jalnero.hitzee.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

/**
 * The drawer's video, info and web links, and push messages.
 */
public class MediaAndMessagesTest extends SignedInTest {

    /**
     * Taps the drawer's item at position (0 is the header).
     */
    private void tapDrawerItem(int position) {
        ListView list = (ListView) main.findViewById(R.id.drawer_list);
        // The row view is built from the adapter rather than taken from the list's children, so
        // the click works whether or not the list has been laid out. The position is passed both
        // as the position and as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling the main looper runs the work the click posted, such as the fragment transaction,
        // before the caller looks for the new screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVideoPlaysTheClipItsArgumentNamesAndCloses() {
        // Position 4 is the drawer's video item.
        tapDrawerItem(4);
        waitFor("the video", () -> main.findViewById(R.id.videoview) != null);
        ShadowVideoView video = shadowOf((VideoView) main.findViewById(R.id.videoview));
        assertEquals("android.resource://com.jalnero.hitzee/raw/hitzeewelcome", video.getVideoURIString());
        // START is the shadow's state after start() is called, so the clip has been started and
        // not only loaded.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Checks that the URI names a raw resource the app really packages; getIdentifier returns
        // 0 for a missing one.
        assertTrue(main.getResources().getIdentifier("hitzeewelcome", "raw", main.getPackageName()) != 0);

        // Closing the video must lead back to the main games carousel.
        main.findViewById(R.id.exit_video_button).performClick();
        assertTrue(screen() instanceof MainPageCarouselFragment);
    }

    @Test
    public void theCardTwoTipLeadsToTheQuickTipVideo() {
        // A second card, bought and activated in the lobby, opens empty with its tip.
        TestHost.openLobby(main);
        waitFor("the lobby's cards", () -> main.findViewById(R.id.card_name) != null);
        // Activating a card in the lobby adds a second row to the cards list, which the wait below
        // counts.
        main.findViewById(R.id.activate_card_btn).performClick();
        ListView cards = (ListView) main.findViewById(R.id.cards_list_view);
        waitFor("the bought card", () -> cards.getChildCount() == 2);
        // Row 1 is the new card; its activate button opens the main event on that card, which
        // shows the card 2 tip.
        cards.getChildAt(1).findViewById(R.id.activate_free_2_play_btn).performClick();

        waitFor("the card 2 tip", () -> main.findViewById(R.id.tipspopimage) != null);
        main.findViewById(R.id.tipspopimage).performClick();
        waitFor("the video", () -> main.findViewById(R.id.videoview) != null);
        assertEquals("android.resource://com.jalnero.hitzee/raw/hitzeequicktip",
                shadowOf((VideoView) main.findViewById(R.id.videoview)).getVideoURIString());
    }

    @Test
    public void theInfoTabsLoadTheirFourAddresses() {
        tapDrawerItem(5);
        waitFor("the info screen", () -> screen() instanceof InfoFragment
                && main.findViewById(R.id.viewpager) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // The four pages in pager order, each compared with the URL its WebView loaded.
        String[] urls = {Constants.HELP_OVERVIEW_URL, Constants.HELP_MAIN_EVENT_URL, Constants.HELP_SUPPORT_URL, Constants.FAQ_URL};
        for (int page = 0; page < urls.length; page++) {
            // Selecting the page and then idling lets the pager create that page before
            // instantiateItem asks for it.
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            // For a page the pager has already created, the adapter returns that page's object,
            // which here is the WebView.
            Object item = pager.getAdapter().instantiateItem(pager, page);
            // The addresses begin at the loopback host, which shows that the app's help URLs point
            // at the local test server.
            assertTrue(urls[page], urls[page].startsWith("http://127.0.0.1:"));
            assertEquals(urls[page], ((WebView) item).getUrl());
        }
        main.findViewById(R.id.ok_btn).performClick();
        assertTrue(screen() instanceof MainPageCarouselFragment);
    }

    @Test
    public void theWebsiteAndFanPageItemsOpenTheirLinks() {
        // Item 6 is the website and item 7 the fan page. getNextStartedActivity removes each
        // started intent from the shadow's queue, so the second call sees only the fan page's
        // intent.
        tapDrawerItem(6);
        Intent website = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(main.getString(R.string.hitzee_link), website.getDataString());

        tapDrawerItem(7);
        assertEquals(main.getString(R.string.hitzee_fan_page_link), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPushMessageBecomesANotificationWithItsText() {
        Context app = RuntimeEnvironment.getApplication();
        // The action and the category are the ones a push delivery carries to this package; the
        // "message" extra is what should become the notification text.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.jalnero.hitzee")
                .putExtra("message", "Your card is full");

        // The host delivers the message, as GCM does, in an ordered broadcast to the receiver that
        // the manifest registers for it, then runs the service that the receiver starts.
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(push);
        // Exactly one receiver must match, so the test runs through the manifest's own
        // registration.
        assertEquals(1, receivers.size());
        BroadcastReceiver receiver = receivers.get(0);
        // The receiver's result calls need a pending result to work on. The ordered flag (the
        // first true) lets the result code the receiver sets be read back below.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        receiver.onReceive(app, push);
        // RESULT_OK shows that the receiver set the ordered broadcast's result after handing the
        // work on.
        assertEquals(Activity.RESULT_OK, receiver.getResultCode());

        // The receiver's startService call is only recorded on the application's shadow; the
        // service does not run until the next line.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SimpleWakefulService.class.getName(), started.getComponent().getClassName());
        // Building, creating and handling the intent runs the service's work on the test thread,
        // so the notification has been posted when this line returns.
        Robolectric.buildIntentService(SimpleWakefulService.class, started).create().handleIntent();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted; if none was posted, get(0) throws and the test
        // fails.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your card is full", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
