package com.obnenix.myplant.ui.module.dashboard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnenix.myplant.MyPlantApp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.db.AppDao;
import app.di.AppComponent;
import app.preferences.PreferenceStore;
import stub.PlantServer;

/**
 * For the screen tests: the stub plant server on a free loopback port (the app's base URLs point
 * at it before any component is built), a user signed in as the login screen leaves it, and a
 * wait that runs the main looper (and its clock) while the network answers on other threads.
 */
public final class StubSession {
    public static PlantServer server;

    public static PlantServer start() throws IOException {
        if (server == null) {
            server = PlantServer.start(0);
        }
        // other test classes point the URLs at servers of their own
        System.setProperty("plant.api.url", server.url());
        System.setProperty("track.api.url", server.trackUrl());
        return server;
    }

    public static PreferenceStore storage() {
        return MyPlantApp.instance.storage;
    }

    public static AppDao dao() {
        return AppComponent.provideDao((AppComponent) MyPlantApp.instance.generatedComponent());
    }

    /** Gets tokens from the server's token endpoint and stores them (and the account kind) as login does. */
    public static PreferenceStore signIn(String user, String password, boolean domainAccount) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "grant_type=password&username=" + URLEncoder.encode(user, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8") + "&is_ad_account=" + domainAccount;
        connection.getOutputStream().write(form.getBytes(UTF_8));
        JsonObject json = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), UTF_8)).getAsJsonObject();
        PreferenceStore storage = storage();
        storage.put("access_token", json.get("access_token").getAsString());
        storage.put("refresh_token", json.get("refresh_token").getAsString());
        storage.put("token_type", json.get("token_type").getAsString());
        if (domainAccount) {
            storage.put("is_ad_account", true);
        }
        return storage;
    }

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

    private StubSession() {
    }
}
