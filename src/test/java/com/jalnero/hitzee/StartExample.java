package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.shownDialog;
import static com.jalnero.hitzee.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.GameServer;

/**
 * The start, as the README gives it: the game-server stand-in on a free loopback port, then the
 * app under Robolectric as a user takes it, from the splash screen to the main games carousel.
 * Each screen reached is written to target/start/ as a PNG and its texts are listed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    private static final File OUT = new File("target/start");
    private int shots;

    @Test
    public void start() throws IOException {
        GameServer server = TestHost.startServer();
        System.out.println("Game server stand-in: " + server.serverUrl());
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor("the settings", () -> splash.get().findViewById(R.id.settings_loading).getVisibility() != View.VISIBLE);
            show("splash", splash.get().getWindow().getDecorView());

            System.out.println("> Tap the Facebook button");
            splash.get().findViewById(R.id.facebook_login_button).performClick();
            waitFor("the welcome popup", () -> shownDialog() != null);
            show("welcome", shownDialog().getWindow().getDecorView());

            System.out.println("> Tap the welcome popup");
            shownDialog().findViewById(R.id.popup_window).performClick();
            MainActivity main = TestHost.openNext(splash.get(), MainActivity.class);
            waitFor("the carousel", () -> main.findViewById(R.id.content_game11) != null);
            show("main", main.getWindow().getDecorView());

            // Further walks, named in -Dhitzee.walk (e.g. main-event), go on from the carousel.
            String walks = System.getProperty("hitzee.walk", "");
            if (walks.contains("main-event")) {
                walkMainEvent(main);
            }
            if (walks.contains("invite")) {
                walkInvite(main);
            }
        } finally {
            server.stop();
        }
    }

    private void walkMainEvent(MainActivity main) throws IOException {
        System.out.println("> Tap the main event");
        main.findViewById(R.id.content_game11).performClick();
        waitFor("the main event", () -> main.findViewById(R.id.card_view) != null
                && ((TextView) main.findViewById(R.id.card_view)).getText().length() > 0);
        show("main-event", main.getWindow().getDecorView());

        System.out.println("> Tap HIT");
        CharSequence card = ((TextView) main.findViewById(R.id.card_view)).getText().toString();
        main.findViewById(R.id.hit_btn).performClick();
        waitFor("the hit", () -> !card.equals(((TextView) main.findViewById(R.id.card_view)).getText().toString()));
        show("after-hit", main.getWindow().getDecorView());

        System.out.println("> Tap AUTO, then AUTO again after five hits");
        main.findViewById(R.id.auto_hit_btn).performClick();
        waitFor("five hits", () -> ((TextView) main.findViewById(R.id.card_view)).getText().toString().contains("6/100"));
        main.findViewById(R.id.auto_hit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("after-auto-hit", main.getWindow().getDecorView());

        System.out.println("> Tap the card");
        main.findViewById(R.id.card_view).performClick();
        waitFor("the card view", () -> main.findViewById(R.id.card_view_ok_btn) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("card-view", main.getWindow().getDecorView());
    }

    private void walkInvite(MainActivity main) throws IOException {
        System.out.println("> Open the drawer and tap its invite item");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("drawer", main.getWindow().getDecorView());
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        waitFor("the friends", () -> main.findViewById(R.id.invite_list_view) != null
                && ((ListView) main.findViewById(R.id.invite_list_view)).getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("invite", main.getWindow().getDecorView());

        System.out.println("> Check the first two friends and tap OK");
        ListView friends = (ListView) main.findViewById(R.id.invite_list_view);
        friends.getChildAt(0).findViewById(R.id.invite).performClick();
        friends.getChildAt(1).findViewById(R.id.invite).performClick();
        main.findViewById(R.id.ok_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        System.out.println("Game request to " + started.intent.getStringExtra("id"));
        SendRequestActivity request = Robolectric.buildActivity(SendRequestActivity.class, started.intent).setup().get();
        waitFor("the game request", request::isFinishing);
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
        waitFor("the rules page", () -> main.findViewById(R.id.web_view) != null
                && ((View) main.findViewById(R.id.web_view).getParent()).getWidth() > 0);
        System.out.println("Rules page: " + shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl());
        show("buddies-rules", main.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        waitFor("a laid-out screen", () -> root.getWidth() > 0);
        OUT.mkdirs();
        File file = new File(OUT, (++shots) + "-" + name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + name + ": " + file.getPath());
        listTexts(root, "    ");
    }

    private static void listTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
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
