/*
 * Pins the splash's hand-off to exactly 2000 ms of looper time and checks where it goes. Without a
 * stored access token it opens login. With one it opens the dashboard, after applying the stored
 * language as the default locale.
 */
package com.obnenix.myplant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;
import com.obnenix.myplant.ui.module.splash.SplashActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent nextAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1999 ms nothing has started; one more millisecond must start the next screen, so the
        // delay is exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutToken() {
        assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void opensDashboardWithTokenInStoredLanguage() {
        // Stored before the splash is built, since nextAfterSplash creates it.
        MyPlantApp.getInstance().storage.put("access_token", "abc");
        MyPlantApp.getInstance().storage.put("language_code", "de");
        assertEquals(DashboardActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
        assertEquals("de", Locale.getDefault().getLanguage());
    }
}
