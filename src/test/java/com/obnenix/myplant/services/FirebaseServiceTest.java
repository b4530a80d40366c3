package com.obnenix.myplant.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.SharedPrefsStorage;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {

    // A new push token reaching the service is stored as fcm_token through its injected storage;
    // a blank one keeps the old token.
    @Test
    public void newTokenIsStored() {
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        service.onNewToken("token-1");
        service.onNewToken(" ");
        assertEquals("token-1", new SharedPrefsStorage(RuntimeEnvironment.getApplication()).getString("fcm_token"));
    }
}
