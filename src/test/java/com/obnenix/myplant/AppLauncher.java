/*
 * Drives one app start end to end under Robolectric. It points both API base URLs at the stub
 * server and, when asked, stores login tokens fetched from that server. It then runs the splash
 * until its timer starts the next screen, builds that screen from the started intent and lets it
 * load. The visible text of both screens is printed. The server is stopped in the finally block
 * whatever happens.
 */
package com.obnenix.myplant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnenix.myplant.ui.module.splash.SplashActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.PlantServer;

/**
 * Starts the app as a device would: the stub plant server, then the launcher activity, printing
 * what each screen shows. Run by name only (the README's start command); with
 * -Dlaunch.login=user:password the user has logged in before, so the splash opens the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the stub pick any free port; launch.port fixes one.
        PlantServer server = PlantServer.start(Integer.getInteger("launch.port", 0));
        // Set before any activity is built so the app's clients read the stub's URLs.
        System.setProperty("plant.api.url", server.url());
        System.setProperty("track.api.url", server.trackUrl());
        try {
            String login = System.getProperty("launch.login", "");
            if (!login.isEmpty()) {
                storeToken(server, login);
            }
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(activity);
            // Two seconds of looper time covers the splash delay, which SplashActivityTest puts at
            // exactly 2000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The started intent names the screen's class; the screen is built with that same
            // intent so its extras reach it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // the screen loads from the server in the background
            for (int i = 0; i < 30; i++) {
                // Each of the thirty passes idles the main looper and then sleeps 100 ms, about
                // three seconds in all, so background network results can post back and be run.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            show(activity);
        } finally {
            server.stop();
        }
    }

    // What a login on the server gives the app, stored where the app keeps it.
    private static void storeToken(PlantServer server, String login) throws Exception {
        // The limit of 2 keeps any further colons in the password: "jdoe:a:b" gives the user
        // "jdoe" and the password "a:b".
        String[] userPassword = login.split(":", 2);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "token").openConnection();
        connection.setDoOutput(true);
        // A user name with a slash counts as a domain account: "CORP/asmith" sends
        // is_ad_account=true.
        String form = "grant_type=password&is_ad_account=" + userPassword[0].contains("/")
                + "&username=" + URLEncoder.encode(userPassword[0], "UTF-8")
                + "&password=" + URLEncoder.encode(userPassword[1], "UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject token = JsonParser.parseReader(new java.io.InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        MyPlantApp.getInstance().storage.put("access_token", token.get("access_token").getAsString());
        MyPlantApp.getInstance().storage.put("refresh_token", token.get("refresh_token").getAsString());
        MyPlantApp.getInstance().storage.put("token_type", token.get("token_type").getAsString());
    }

    private static void show(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first over the view tree; a view that is not shown, itself or through an ancestor, is
     * skipped with its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in brackets, such as "[Password]"; other text
            // views print their text, and blank results are dropped below.
            String shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.trim().isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
