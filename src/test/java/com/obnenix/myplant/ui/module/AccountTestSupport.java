package com.obnenix.myplant.ui.module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnenix.myplant.MyPlantApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.db.AppDao;
import app.di.AppComponent;
import app.storage.SharedPrefsStorage;
import stub.PlantServer;

/**
 * What the screen tests share: the stub plant server on a free loopback port (the app's base URLs
 * point at it before any network module is built), the app's preferences and database, and waiting
 * for a network call to come back to the main thread.
 */
public final class AccountTestSupport {
    public static PlantServer server;

    private AccountTestSupport() {
    }

    public static void startServer() throws IOException {
        server = PlantServer.start(0);
        System.setProperty("plant.api.url", server.url());
        System.setProperty("track.api.url", server.trackUrl());
    }

    public static void stopServer() {
        server.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPrefsStorage prefs() {
        return new SharedPrefsStorage(app());
    }

    public static String text(int resId, Object... args) {
        return app().getString(resId, args);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds (a request went out and came back). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The same wait, also moving the main looper's clock on (the dashboard's timers). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AppDao dao() {
        return AppComponent.provideDao((AppComponent) MyPlantApp.instance.generatedComponent());
    }

    /** Logs in at the server's token endpoint and stores the tokens, as a login would. */
    public static void signIn(String userName, String password, boolean adAccount) throws IOException {
        String form = "grant_type=password&username=" + URLEncoder.encode(userName, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8") + "&is_ad_account=" + adAccount;
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject json;
        try (InputStream in = connection.getInputStream()) {
            json = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        prefs().put("access_token", json.get("access_token").getAsString());
        prefs().put("refresh_token", json.get("refresh_token").getAsString());
        prefs().put("token_type", json.get("token_type").getAsString());
        if (adAccount) {
            prefs().put("is_ad_account", true);
        }
    }

    /** The class of the activity an intent opens. */
    public static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
