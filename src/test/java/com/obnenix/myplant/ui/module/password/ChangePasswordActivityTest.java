/*
 * Robolectric tests for the change-password screen, run against the local server started once for
 * the class. open sets the "back_enabled" extra, and fill types the three fields and presses
 * submit. hidden reports whether a field still masks its text. Validation failures are read from
 * the latest toast, and the server's recorded "changePassword" calls show whether a request went
 * out.
 */
package com.obnenix.myplant.ui.module.password;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.prefs;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static com.obnenix.myplant.ui.module.AccountTestSupport.signIn;
import static com.obnenix.myplant.ui.module.AccountTestSupport.target;
import static com.obnenix.myplant.ui.module.AccountTestSupport.text;
import static com.obnenix.myplant.ui.module.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    private static ChangePasswordActivity open(boolean backEnabled) {
        // The extra decides whether back may leave the screen, which backOnlyWhenAllowed checks
        // with both values.
        Intent intent = new Intent(AccountTestSupport.app(), ChangePasswordActivity.class).putExtra("back_enabled", backEnabled);
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    private static void fill(ChangePasswordActivity activity, String current, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.et_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText(confirm);
        // Every fill ends with a submit, so each call produces at most one new toast or request.
        activity.findViewById(R.id.btn_submit).performClick();
    }

    private static boolean hidden(ChangePasswordActivity activity, int fieldId) {
        // A field masks its text while its transformation method is a
        // PasswordTransformationMethod. Tapping an eye removes that transformation.
        return ((EditText) activity.findViewById(fieldId)).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    // Each eye shows its own field only.
    @Test
    public void eachEyeShowsItsOwnField() {
        ChangePasswordActivity activity = open(true);
        activity.findViewById(R.id.iv_eye_new).performClick();
        // Pending bindings are flushed so the eye click's change reaches the field before the
        // check.
        activity.binding.executePendingBindings();
        assertTrue(hidden(activity, R.id.et_current_password));
        assertFalse(hidden(activity, R.id.et_new_password));
        assertTrue(hidden(activity, R.id.et_confirm_password));

        activity.findViewById(R.id.iv_eye_current).performClick();
        activity.findViewById(R.id.iv_eye_confirm).performClick();
        activity.binding.executePendingBindings();
        assertFalse(hidden(activity, R.id.et_current_password));
        assertFalse(hidden(activity, R.id.et_confirm_password));
    }

    // The checks run in order and only the first failure shows; nothing goes to the server.
    @Test
    public void validationMessagesInOrder() {
        ChangePasswordActivity activity = open(true);
        // Because the server is shared across the class, the test compares against this baseline
        // rather than zero.
        int before = server.recorded("changePassword").size();
        fill(activity, "", "", "");
        assertEquals(text(R.string.enter_current_password), toast());
        fill(activity, "Start#2024", "", "");
        assertEquals(text(R.string.enter_new_password), toast());
        // "abcd" (4 characters) fails the length check and "abcde" (5) passes it.
        fill(activity, "Start#2024", "abcd", "");
        assertEquals(text(R.string.invalid_password_length), toast());
        fill(activity, "Start#2024", "abcde", "");
        assertEquals(text(R.string.enter_confirm_password), toast());
        // The confirmation also gets a length check, so "abcd" reports length before any mismatch
        // check.
        fill(activity, "Start#2024", "abcde", "abcd");
        assertEquals(text(R.string.invalid_password_length), toast());
        // With both values 5 characters long and different, only the mismatch check fails.
        fill(activity, "Start#2024", "abcde", "abcdf");
        assertEquals(text(R.string.new_password_not_match), toast());
        // An unchanged count shows that no failed check reached the server.
        assertEquals(before, server.recorded("changePassword").size());
    }

    // A refused change shows the server's message and keeps the user here; an accepted one clears
    // the stored session and opens login.
    @Test
    public void refusedThenAcceptedChangeLogsOut() throws Exception {
        // Signing in as "newbie" with "Start#2024" gives the server a known current password.
        signIn("newbie", "Start#2024", false);
        ChangePasswordActivity activity = open(false);
        fill(activity, "Wrong#2024", "Fresh#2025", "Fresh#2025");
        // The toast text is the refusal message the server returned.
        await(() -> "The current password is wrong".equals(toast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The current password has spaces around it, and the last recorded old_pswd is
        // "Start#2024", so the value is trimmed before it is sent.
        fill(activity, " Start#2024 ", "Fresh#2025", "Fresh#2025");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // read it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
        // An accepted change empties the stored access token.
        assertEquals("", prefs().getString("access_token"));
        assertEquals("Start#2024", server.recorded("changePassword").get(server.recorded("changePassword").size() - 1).get("old_pswd").getAsString());
    }

    // Forced from the dashboard (back_enabled false) the screen cannot be left with back.
    @Test
    public void backOnlyWhenAllowed() {
        ChangePasswordActivity forced = open(false);
        // With back_enabled false, back is ignored and the activity keeps running.
        forced.onBackPressed();
        assertFalse(forced.isFinishing());

        ChangePasswordActivity fromDrawer = open(true);
        fromDrawer.onBackPressed();
        assertTrue(fromDrawer.isFinishing());
    }
}
