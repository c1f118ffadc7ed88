package com.jalnero.hitzee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.UserHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.GameServer;

/**
 * What the tests share: the game-server stand-in, a wait that lets the main looper and the
 * network threads run, and the way in through SplashActivity as a user takes it.
 */
public final class TestHost {

    private TestHost() {
    }

    /**
     * Does the host's part: the installed app carries a signing certificate, as every installed
     * app does; frames run as the clock advances, as on a device (the pyramid view asks for a new
     * layout after every layout, which must not spin within one instant); and the host knows the
     * app's media, so MediaPlayer.create gives a player for them.
     */
    public static void host() {
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
            info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x00})};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * The host's part, and a fresh game-server stand-in with the app's settings pointing at it.
     */
    public static GameServer startServer() {
        host();
        GameServer server = GameServer.start(0);
        System.setProperty("hitzee.settings.url", server.settingsUrl());
        System.setProperty("hitzee.server.url", server.serverUrl());
        // Constants may have been loaded by an earlier test of this run.
        Constants.SERVER_BASE_SETTINGS = System.getProperty("hitzee.settings.url");
        Constants.SERVER_BASE_URL = System.getProperty("hitzee.server.url");
        return server;
    }

    /**
     * Runs the main looper (its clock advancing) until the condition holds; fails after 30 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the main looper and the network threads run for the given real time, so that replies
     * already on their way arrive.
     */
    public static void runFor(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitFor(millis + " ms", () -> System.currentTimeMillis() > until);
    }

    /**
     * Sends one command to the game server as the app would for the signed-in user, e.g.
     * {"levelGameNo":11,"step":1,"commandNo":"1"}, and returns the reply.
     */
    public static String send(String commandJson) {
        String user = UserHelper.getUserId();
        String json = commandJson.substring(0, commandJson.length() - 1) + ",\"userID\":" + user + "}";
        try {
            URL url = new URL(Constants.SERVER_BASE_URL + Constants.METHOD_GET_DATA + user + "?"
                    + Constants.PARAM_SSN + URLEncoder.encode(json, "utf-8"));
            try (InputStream in = url.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The dialog on screen now, or null.
     */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Launches SplashActivity, taps the Facebook button when it shows once the settings are in, waits for the welcome
     * popup, dismisses it, dismisses the weekly-cycle popup that a new user's first login shows over the carousel and
     * returns the MainActivity.
     */
    public static MainActivity signIn() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("the settings", () -> splash.get().findViewById(R.id.settings_loading).getVisibility() != View.VISIBLE);
        View button = splash.get().findViewById(R.id.facebook_login_button);
        if (button.getVisibility() == View.VISIBLE) {
            button.performClick();
        }
        waitFor("the welcome popup", () -> shownDialog() != null);
        shownDialog().findViewById(R.id.popup_window).performClick();
        MainActivity main = openNext(splash.get(), MainActivity.class);
        waitFor("the weekly-cycle popup", () -> shownDialog() != null);
        shownDialog().findViewById(R.id.popup_window).performClick();
        return main;
    }

    /**
     * From the carousel, opens the main event and, once its week and card are in, its lobby.
     */
    public static void openLobby(MainActivity main) {
        waitFor("the main event's page", () -> main.findViewById(R.id.content_game11) != null);
        main.findViewById(R.id.content_game11).performClick();
        waitFor("the main event's week and card", () -> main.findViewById(R.id.right_menu) != null
                && main.findViewById(R.id.right_menu).getVisibility() == View.VISIBLE
                && HitzeeSettings.getInstance().getString("WeekNo") != null);
        main.findViewById(R.id.lobby_btn).performClick();
        waitFor("the lobby", () -> main.findViewById(R.id.cardsStatusTableView) != null);
    }

    /**
     * Creates the activity that the given one started last, as the host would.
     */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("Expected " + type.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Its first frames lay the screen out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }
}
