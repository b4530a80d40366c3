/*
 * Tests the settings screen with a seeded database and preferences describing a user with two
 * plants and North Works chosen. The plant row and language row open pickers (request codes 2 and
 * 3). Picker results are fed straight into the activity, which writes preferences and the
 * database. A plant change also resets the language to the plant's own and clears the notification
 * sync state. Pressing back afterwards restarts the dashboard, while pressing back with nothing
 * changed only finishes the screen.
 */
package com.obnenix.myplant.ui.module.setting;

import static com.obnenix.myplant.ui.module.AccountTestSupport.prefs;
import static com.obnenix.myplant.ui.module.AccountTestSupport.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.database.AppDatabase;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.data.model.NotificationDTO;
import com.obnenix.myplant.data.model.PlantDTO;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.picker.PickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.db.AppDao;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Each plant carries a language id, code and name: North Works uses English (1, "en") and
     * South Works uses German (2, "de").
     */
    private static final PlantDTO NORTH = new PlantDTO(1, "North Works", null, 1, "en", "English", new ArrayList<>());
    private static final PlantDTO SOUTH = new PlantDTO(2, "South Works", null, 2, "de", "Deutsch", new ArrayList<>());
    private static final LanguageDTO GERMAN = new LanguageDTO(2, "de", "Deutsch");

    private AppDao dao;

    // What the config call leaves behind for a user of two plants, with North Works chosen.
    @Before
    public void storeConfig() {
        dao = AppDatabase.getDatabase(AccountTestSupport.app()).appDao();
        dao.insertPlants(Arrays.asList(NORTH, SOUTH));
        dao.insertLanguages(Arrays.asList(new LanguageDTO(1, "en", "English"), GERMAN));
        // Preferences matching NORTH, so the screen opens showing North Works and English.
        prefs().put("plant_id", 1);
        prefs().put("plant_name", "North Works");
        prefs().put("language_id", 1);
        prefs().put("language_code", "en");
        prefs().put("language_name", "English");
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String shown(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    // The rows show the current plant and language and open their pickers (requests 2 and 3).
    @Test
    public void rowsShowChoicesAndOpenPickers() {
        SettingActivity activity = open();
        assertEquals("North Works", shown(activity, R.id.tv_plant_name));
        assertEquals("English", shown(activity, R.id.tv_language_name));

        activity.findViewById(R.id.cl_plant).performClick();
        ShadowActivity.IntentForResult plants = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), target(plants.intent));
        // The plant picker uses request code 2 and the language picker uses code 3, which is how
        // results are told apart.
        assertEquals(2, plants.requestCode);
        activity.findViewById(R.id.cl_language).performClick();
        assertEquals(3, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    // A new plant is stored with its language, the sync data and notifications go, and back
    // restarts the dashboard.
    @Test
    public void newPlantClearsSyncDataAndRestartsDashboard() {
        // Seeds a sync date and one stored notification, so the test can see both cleared by the
        // plant change.
        prefs().put("notification_last_sync_date", "2024-01-02 10:00:00");
        dao.insertNotifications(Collections.singletonList(new NotificationDTO("N1", "Title", "Text", "02-01-2024", "T1", "1", "News", "", true, 0L)));
        SettingActivity activity = open();
        activity.findViewById(R.id.cl_plant).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_value", SOUTH));
        activity.binding.executePendingBindings();

        assertEquals("South Works", shown(activity, R.id.tv_plant_name));
        // Choosing South Works stores its id 2 and its language code "de", clears the sync date to
        // "", and deletes all notifications.
        assertEquals(2, prefs().getInt("plant_id"));
        assertEquals("de", prefs().getString("language_code"));
        assertEquals("", prefs().getString("notification_last_sync_date"));
        assertEquals(0, dao.getNotificationCount());

        // Back after a plant change starts the dashboard with FLAG_ACTIVITY_CLEAR_TASK instead of
        // just returning.
        activity.onBackPressed();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), target(restart));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // A plant that names no language takes the app's default one.
    @Test
    public void plantWithoutLanguageTakesTheDefault() {
        // The stored code is "de", so the later "en" can only come from the default and not from
        // what was stored.
        prefs().put("language_code", "de");
        SettingActivity activity = open();
        activity.findViewById(R.id.cl_plant).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A plant with null language id, code and name; choosing it yields "en".
        PlantDTO east = new PlantDTO(3, "East Works", null, null, null, null, new ArrayList<>());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_value", east));

        assertEquals(3, prefs().getInt("plant_id"));
        assertEquals("en", prefs().getString("language_code"));
    }

    // A new language is stored as the user's own choice.
    @Test
    public void newLanguageIsStoredAsUserChoice() {
        SettingActivity activity = open();
        activity.findViewById(R.id.cl_language).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_value", GERMAN));
        activity.binding.executePendingBindings();

        assertEquals("Deutsch", shown(activity, R.id.tv_language_name));
        assertEquals("de", prefs().getString("language_code"));
        // A language picked by hand is flagged with user_selected_language, unlike one taken from
        // a plant.
        assertTrue(prefs().getBoolean("user_selected_language"));
    }

    // Back with nothing changed just goes back.
    @Test
    public void backWithNothingChangedJustGoesBack() {
        SettingActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Without changes, back only finishes the screen and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
