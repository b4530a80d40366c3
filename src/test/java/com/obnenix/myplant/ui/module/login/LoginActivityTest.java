/*
 * Robolectric tests for LoginActivity against the shared test server, which starts and stops once
 * for the class. open() builds the screen and waits for the two domains the server sends; the
 * tests then drive views through the data binding and read toasts, started intents and stored
 * preferences with AccountTestSupport helpers. They cover the session-expiry path that reopens
 * login from another screen, the account-type switch, password visibility and clearing, ordered
 * validation, a domain login chosen through the picker, a refused login and the two links.
 */
package com.obnenix.myplant.ui.module.login;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.prefs;
import static com.obnenix.myplant.ui.module.AccountTestSupport.target;
import static com.obnenix.myplant.ui.module.AccountTestSupport.text;
import static com.obnenix.myplant.ui.module.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.DomainDTO;
import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.notice.NoticeActivity;
import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;
import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.register.RegisterActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.databinding.AbstractLoginBinding;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    private static LoginActivity open() {
        // The domains arrive asynchronously, and the picker and validation tests need the list
        // filled before they act.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the domain list comes from the server as the screen opens
        await(() -> activity.getViewModel().domains.size() == 2);
        return activity;
    }

    /**
     * Only sets the text; nothing is submitted.
     */
    private static void type(LoginActivity activity, String user, String password) {
        activity.binding.usernameEditText.setText(user);
        activity.binding.passwordEditText.setText(password);
    }

    // A 402 (session expired) from the server opens login through the launcher: it says why, and
    // the stored session is gone.
    @Test
    public void sessionTimeoutOpensLoginWithMessageAndClearsPreferences() throws Exception {
        AccountTestSupport.signIn("jdoe", "Plain#2024", false);
        // Signing in stores a token, and expireTokens makes the server reject it, so the notice
        // screen's first request fails.
        AccountTestSupport.server.expireTokens();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The notice screen is opened through its own start helper, as in the app.
        NoticeActivity.Companion.start(caller, new MenuDTO(1, "News", "icons/news.png", 1, "new_screen", false, ""),
                new ListTypeDTO(1, "notice", "/noticeList", "", "#1E88E5"));
        Robolectric.buildActivity(NoticeActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // A one-element array lets the lambda keep the intent it found; the intent is read from
        // the application's shadow, not from the notice activity's shadow.
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(AccountTestSupport.app()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), target(intent[0]));

        // Building login with that intent shows the toast; the check right after setup shows this
        // happens during creation.
        Robolectric.buildActivity(LoginActivity.class, intent[0]).setup();

        assertEquals(text(R.string.session_time_out), toast());
        // After the expiry the stored token reads as an empty string.
        assertEquals("", prefs().getString("access_token"));
    }

    // The domain account is the default; "other account" hides the domain and shows the links.
    @Test
    public void accountTypeSwitchesDomainHintsAndLinks() {
        LoginActivity activity = open();
        AbstractLoginBinding binding = activity.binding;
        assertEquals(View.VISIBLE, binding.domainTextView.getVisibility());
        assertEquals(text(R.string.windows_user_name), binding.usernameEditText.getHint().toString());

        activity.findViewById(R.id.rb_other).performClick();
        // executePendingBindings applies binding changes now, so the checks below see the new
        // visibility and hints.
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.domainTextView.getVisibility());
        assertEquals(text(R.string.user_name), binding.usernameEditText.getHint().toString());
        assertEquals(text(R.string.password), binding.passwordEditText.getHint().toString());
        assertEquals(View.VISIBLE, binding.forgotPasswordText.getVisibility());
        assertEquals(View.VISIBLE, binding.createAccountText.getVisibility());
    }

    // The eye shows the password, Clear empties the form and hides it again.
    @Test
    public void eyeShowsPasswordAndClearEmptiesForm() {
        LoginActivity activity = open();
        type(activity, "jdoe", "secret");
        activity.binding.eyeIcon.performClick();
        activity.binding.executePendingBindings();
        // Without a PasswordTransformationMethod the password shows as plain text.
        assertFalse(activity.binding.passwordEditText.getTransformationMethod() instanceof PasswordTransformationMethod);

        activity.findViewById(R.id.btn_clear).performClick();
        activity.binding.executePendingBindings();

        assertEquals("", activity.binding.usernameEditText.getText().toString());
        assertEquals("", activity.binding.passwordEditText.getText().toString());
        assertTrue(activity.binding.passwordEditText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    // Checks run in order: domain, user name, password; only the first failure shows.
    @Test
    public void loginValidatesDomainThenUserThenPassword() {
        LoginActivity activity = open();
        View login = activity.findViewById(R.id.btn_login);
        login.performClick();
        assertEquals(text(R.string.select_domain_name), toast());

        // The domain is chosen through the view model directly, without the picker, so the next
        // check can be reached.
        activity.getViewModel().selectedDomain.setValue(activity.getViewModel().domains.get(0));
        login.performClick();
        assertEquals(text(R.string.enter_user_name), toast());

        // A password of only spaces still fails, so blank input counts as missing; the user name
        // is filled so the check moves on.
        type(activity, "asmith", "  ");
        login.performClick();
        assertEquals(text(R.string.enter_password), toast());
    }

    // The domain picker (request 1) lists the server's domains; the pick is shown, and a domain
    // login sends "domain/user", keeps the domain details and opens the dashboard.
    @Test
    public void pickedDomainLogsInAndOpensDashboard() {
        LoginActivity activity = open();
        activity.binding.domainTextView.performClick();
        // The ForResult variant also records the request code checked below.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), target(picker.intent));
        assertEquals(1, picker.requestCode);
        assertEquals(2, picker.intent.getParcelableArrayListExtra("selection_data").size());

        DomainDTO corp = picker.intent.<DomainDTO>getParcelableArrayListExtra("selection_data").get(0);
        // Delivers the pick as if the picker returned RESULT_OK with the domain under
        // "selected_value".
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selected_value", corp));
        activity.binding.executePendingBindings();
        assertEquals("CORP", activity.binding.domainTextView.getText().toString());

        // The padded user name reaches the server as "CORP/asmith", so it is trimmed and prefixed
        // with the domain and a slash.
        type(activity, " asmith ", "Domain#2024");
        activity.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(DashboardActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
        // anyMatch is used because the token log also holds requests from other tests.
        assertTrue(AccountTestSupport.server.recorded("token").stream().anyMatch(form -> form.get("username").getAsString().equals("CORP/asmith")));
        assertTrue(prefs().getString("access_token").length() > 0);
        assertEquals("CORP", prefs().getString("domain"));
        // The stored user name is the trimmed one, without the domain.
        assertEquals("asmith", prefs().getString("windows_id"));
        assertTrue(prefs().getBoolean("is_ad_account"));
    }

    // A wrong password: the server's message shows and the form stays.
    @Test
    public void refusedLoginShowsServerMessage() {
        LoginActivity activity = open();
        // The other-account mode needs no domain, so validation reaches the server.
        activity.findViewById(R.id.rb_other).performClick();
        type(activity, "jdoe", "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        // loginState turning FALSE marks the failed attempt as finished; the checks wait on it
        // rather than on the toast.
        await(() -> Boolean.FALSE.equals(activity.getViewModel().loginState.getValue()));

        assertEquals("Invalid user name or password", toast());
        // A null intent means no screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", prefs().getString("access_token"));
    }

    // The two links under the form open their screens.
    @Test
    public void linksOpenForgotPasswordAndRegister() {
        LoginActivity activity = open();
        // The links are visible only in other-account mode, as the switch test shows, so that mode
        // is chosen first.
        activity.findViewById(R.id.rb_other).performClick();
        activity.binding.forgotPasswordText.performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
        activity.binding.createAccountText.performClick();
        assertEquals(RegisterActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
    }
}
