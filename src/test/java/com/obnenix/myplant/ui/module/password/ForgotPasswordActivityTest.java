/*
 * Drives the forgot-password screen under Robolectric against the local server that
 * AccountTestSupport starts once for the class. Each test clicks submit and then reads two things:
 * the requests the server recorded under "forgotPassword" and the toast that was shown. The
 * success test also advances the main looper clock to observe the delayed close.
 */
package com.obnenix.myplant.ui.module.password;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static com.obnenix.myplant.ui.module.AccountTestSupport.text;
import static com.obnenix.myplant.ui.module.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.AccountTestSupport;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    // The trimmed login name is sent; the server's answer shows and the screen closes after a
    // moment.
    @Test
    public void submitShowsAnswerThenFinishes() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_user_name)).setText(" jdoe ");
        // The server is shared by every test in the class, so earlier requests may already be
        // recorded. Counting first lets the index "before" pick out this test's own request.
        int before = server.recorded("forgotPassword").size();
        activity.findViewById(R.id.btn_submit).performClick();
        // The request completes asynchronously, so the test polls until one more request has
        // arrived, and then until the server's answer appears as a toast.
        await(() -> server.recorded("forgotPassword").size() == before + 1);
        await(() -> toast() != null && toast().startsWith("A link to reset your password"));

        JsonObject sent = server.recorded("forgotPassword").get(before);
        // " jdoe " was typed, but the request carries "jdoe".
        assertEquals("jdoe", sent.get("login_name").getAsString());
        assertTrue(sent.get("has_forgot_pswd").getAsBoolean());
        // The screen is still open right after the answer appears, because the close is delayed.
        // Three seconds of main-looper time are enough for it to run.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    // Without a name the screen asks for one and sends nothing.
    @Test
    public void emptyNameIsNotSent() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        int before = server.recorded("forgotPassword").size();
        activity.findViewById(R.id.btn_submit).performClick();
        // This is read without waiting because the empty-name check happens inside the click
        // itself, before any request could start.
        assertEquals(text(R.string.enter_user_name), toast());
        assertEquals(before, server.recorded("forgotPassword").size());
    }
}
