/*
 * Drives the app's start through Robolectric against the game server the tests share: launching
 * SplashActivity, signing in, logging in to the server and reaching MainActivity. TestHost
 * supplies the waits that let the main looper and the network replies run, the helper that reads
 * the dialog now showing, and the step that opens the activity started next. Tests change the
 * static Constants.SERVER_BASE_URL directly, so a test that points it elsewhere must set it back
 * before going on.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.shownDialog;
import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import com.jalnero.hitzee.fragments.MainPageCarouselFragment;
import com.jalnero.hitzee.objects.clientside.SettingsData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.RetryDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

/**
 * The start: splash, Facebook sign-in, server login, welcome popup, main screen.
 */
public class StartTest extends ServedTest {

    @Test
    public void firstRunSignsInAndASecondLaunchLogsInWithoutTheButton() {
        MainActivity main = TestHost.signIn();
        // Credits arrive from the server after the sign-in returns, so they are awaited before the
        // values are checked.
        waitFor("the credits", () -> HitzeeSettings.getCredits() > 0);

        assertEquals(com.facebook.AccessToken.getCurrentAccessToken().getUserId(), UserHelper.getUserId());
        assertEquals("US", UserHelper.getUserCountryISO());
        assertEquals(3, HitzeeSettings.getCredits());
        assertNotNull(main.getFragmentManager().findFragmentByTag(MainPageCarouselFragment.class.getName()));
        waitFor("the carousel's credits", () -> "3".contentEquals(((TextView) main.findViewById(R.id.myGameCardsNumber)).getText()));

        // A second launch finds the user already signed in, so the button stays hidden and the
        // login starts without a tap.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.facebook_login_button).getVisibility());
        waitFor("the welcome popup", () -> shownDialog() != null);
        // Only the first login of the week shows the weekly cycle.
        shownDialog().findViewById(R.id.popup_window).performClick();
        // Fails unless MainActivity was the activity SplashActivity started last.
        TestHost.openNext(again, MainActivity.class);
        // No weekly-cycle popup appears, since this is not the first login of the week.
        assertNull(shownDialog());
    }

    @Test
    public void aSplashRecreatedBeforeTheSettingsArriveFetchesThemAndGoesOn() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        Bundle state = new Bundle();
        // The state is saved before stop and destroy, so the bundle holds what the first splash
        // had before the settings came in.
        first.pause().saveInstanceState(state).stop().destroy();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup(state).get();
        waitFor("the settings", () -> again.findViewById(R.id.settings_loading).getVisibility() != View.VISIBLE);
        again.findViewById(R.id.facebook_login_button).performClick();
        waitFor("the welcome popup", () -> shownDialog() != null);
        // The popup must belong to the recreated splash, not to the destroyed first one.
        assertSame(again, ((ContextWrapper) shownDialog().getContext()).getBaseContext());
    }

    @Test
    public void theSettingsFillTheWonderWallBanner() {
        Constants.fillConstantsFromSettings(new Gson().fromJson(
                "{\"SubtitleWonderWallYellow1US\":\"Wonder\",\"SubtitleHitingo48Yellow1US\":\"Hitingo\"}", SettingsData.class));
        assertEquals("Wonder", Constants.WONDER_YELLOW_1US);
    }

    @Test
    public void aRefusedLoginOffersARetry() throws Exception {
        // Port 0 takes a free port, and closing the socket leaves nothing listening there, so the
        // login is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.SERVER_BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/GameService.svc/";
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.facebook_login_button).performClick();

        waitFor("the retry dialog", () -> shownDialog() instanceof RetryDialog);
        Dialog retry = shownDialog();
        assertEquals("logging in to Hitzee", ((TextView) retry.findViewById(R.id.actionLabel)).getText().toString());

        // The URL is pointed back at the working server before the retry, so the second attempt
        // can succeed.
        Constants.SERVER_BASE_URL = server.serverUrl();
        retry.findViewById(R.id.retryButton).performClick();
        // Waits for a dialog other than the retry dialog, which is the welcome popup after a
        // successful login.
        waitFor("the welcome popup", () -> shownDialog() != null && !(shownDialog() instanceof RetryDialog));
        assertTrue(UserHelper.isUs());
    }
}
