/*
 * Checks the policy screen, which loads the policy page from the URL stored in preferences, adding
 * the language code as a "lang" query parameter. A @Before step seeds the database languages and
 * the language preferences. Each test then builds the activity and reads the WebView's last loaded
 * URL, the texts shown, and the result code. The tests also cover language changes made through
 * the picker (request code 3), acceptance sent to the local test server, and the closed-only mode
 * shown once a policy has been accepted.
 */
package com.obnenix.myplant.ui.module.policy;

import static com.obnenix.myplant.ui.module.AccountTestSupport.await;
import static com.obnenix.myplant.ui.module.AccountTestSupport.prefs;
import static com.obnenix.myplant.ui.module.AccountTestSupport.server;
import static com.obnenix.myplant.ui.module.AccountTestSupport.signIn;
import static com.obnenix.myplant.ui.module.AccountTestSupport.target;
import static com.obnenix.myplant.ui.module.AccountTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.database.AppDatabase;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.picker.PickerActivity;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {
    /**
     * Language rows stored in the database; GERMAN (id 2) matches the language_id seeded below,
     * and ENGLISH is the picker result that triggers the reload.
     */
    private static final LanguageDTO ENGLISH = new LanguageDTO(1, "en", "English");
    private static final LanguageDTO GERMAN = new LanguageDTO(2, "de", "Deutsch");

    @BeforeClass
    public static void startServer() throws Exception {
        AccountTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountTestSupport.stopServer();
    }

    // What the config call leaves behind: the languages in the DB, the policy address and the
    // user's language.
    @Before
    public void storeConfig() {
        AppDatabase.getDatabase(AccountTestSupport.app()).appDao().insertLanguages(Arrays.asList(ENGLISH, GERMAN));
        // Points the page at the local server, so the loaded URL can be compared exactly: root +
        // "pages/policy?lang=de".
        prefs().put("policy_url", server.root() + "pages/policy");
        // The id, code and name all describe GERMAN, so the screen shows "Deutsch" and loads
        // lang=de.
        prefs().put("language_id", 2);
        prefs().put("language_code", "de");
        prefs().put("language_name", "Deutsch");
    }

    private static PolicyActivity open() {
        return Robolectric.buildActivity(PolicyActivity.class).setup().get();
    }

    /**
     * Reads a view's current text; it is used for both the button label and the language row.
     */
    private static String shown(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    // The page in the stored language, the "I accept" button, and a language picker (request 3)
    // that reloads the page; back does nothing here.
    @Test
    public void pageInStoredLanguageAndLanguagePicker() {
        PolicyActivity activity = open();
        // The language code is appended as a query parameter: ".../pages/policy" becomes
        // ".../pages/policy?lang=de".
        assertEquals(server.root() + "pages/policy?lang=de", shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals(text(R.string.i_accept), shown(activity, R.id.btn_accept));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_acceptance).getVisibility());
        assertEquals(text(R.string.language, "Deutsch"), shown(activity, R.id.tv_language));
        // Back is ignored while the policy is open for acceptance.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_language).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), target(picker.intent));
        // Request code 3 identifies the language picker among the screen's results.
        assertEquals(3, picker.requestCode);
        // The picker's answer is fed straight into the activity as its result, rather than running
        // the picker.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selected_value", ENGLISH));
        // The result updates bound fields; the bindings are flushed so the language row shows the
        // new name before it is read.
        activity.binding.executePendingBindings();

        assertEquals(text(R.string.language, "English"), shown(activity, R.id.tv_language));
        // The new pick reloads the same page with its own code, lang=en.
        assertEquals(server.root() + "pages/policy?lang=en", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    // A stored language that is not in the list: the page opens in the app's language.
    @Test
    public void pageWithoutAListedLanguageTakesTheAppLanguage() {
        // Id 9 matches no stored language, while language_code is still "de", so the expected URL
        // is unchanged.
        prefs().put("language_id", 9);
        assertEquals(server.root() + "pages/policy?lang=de", shadowOf(open().binding.webView).getLastLoadedUrl());
    }

    // Accepting sends it, stores it with its date and language, and returns RESULT_OK.
    @Test
    public void acceptSendsStoresAndReturnsOk() throws Exception {
        // Signs in with the login that the server should receive as "user" in the accept request.
        signIn("PLANTNET/mmuster", "Policy#2024", true);
        PolicyActivity activity = open();
        activity.findViewById(R.id.btn_accept).performClick();
        // The accept request completes asynchronously, and the screen finishes only after it
        // succeeds, so the test waits for finishing.
        await(activity::isFinishing);

        assertEquals("PLANTNET/mmuster", server.recorded("acceptPolicy").get(0).get("user").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(prefs().getBoolean("policy_accepted"));
        // The stored date has the form two digits, two digits, four digits, for example
        // "02-01-2024".
        assertTrue(prefs().getString("policy_accepted_date").matches("\\d\\d-\\d\\d-\\d{4}"));
        // Accepting keeps the user's language code as it was, "de".
        assertEquals("de", prefs().getString("language_code"));
    }

    // Once accepted the screen says when, and OK only closes it.
    @Test
    public void acceptedPolicyOnlyCloses() {
        // Seeds an already accepted state; the stored date is shown in the acceptance line.
        prefs().put("policy_accepted", true);
        prefs().put("policy_accepted_date", "02-01-2024");
        PolicyActivity activity = open();
        assertEquals(text(R.string.policy_accepted_with_time, "02-01-2024"), shown(activity, R.id.tv_acceptance));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_acceptance).getVisibility());
        assertEquals(text(R.string.ok), shown(activity, R.id.btn_accept));

        activity.findViewById(R.id.btn_accept).performClick();
        assertTrue(activity.isFinishing());
        // Closing an already accepted policy returns RESULT_CANCELED, which lets a caller tell it
        // apart from a fresh acceptance (RESULT_OK).
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
