/*
 * Checks the application as Robolectric creates it. It must be the static instance and hold the
 * same preference store its component provides. It must start with fresh_launch set, and have
 * initialised Fresco and exactly one Firebase app.
 */
package com.obnenix.myplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithInjectedStorage() {
        MyPlantApp app = (MyPlantApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyPlantApp.getInstance());
        assertSame(((AppComponent) app.generatedComponent()).getPreferenceStore(), app.storage);
        // The dashboard turns this off after its first refresh, as DashboardActivityTest checks.
        assertTrue(app.storage.getBoolean("fresh_launch"));
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(1, FirebaseApp.getApps(app).size());
    }
}
