package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.preferences.PreferenceStore.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsStorageTest {

    private final SharedPrefsStorage storage = new SharedPrefsStorage(RuntimeEnvironment.getApplication());

    @Test
    public void clearWipesAllButUuid() {
        storage.put("uuid", "device-1");
        storage.put("access_token", "abc");
        storage.put("plant_id", 4);
        storage.clear();
        assertEquals("device-1", storage.getString("uuid"));
        assertEquals("", storage.getString("access_token"));
        assertEquals(0, storage.getInt("plant_id"));
    }

    @Test
    public void clearTokensBlanksOnlyTheTokens() {
        storage.put("access_token", "abc");
        storage.put("refresh_token", "def");
        storage.put("token_type", "Bearer");
        storage.put("domain", "plant");
        storage.clearTokens();
        assertEquals("", storage.getString("access_token", "none"));
        assertEquals("", storage.getString("refresh_token", "none"));
        assertEquals("", storage.getString("token_type", "none"));
        assertEquals("plant", storage.getString("domain"));
    }

    @Test
    public void setsAndDefaults() {
        assertTrue(storage.getStringSet("selected_menu_ids").isEmpty());
        Set<String> ids = new HashSet<>(Arrays.asList("3", "7"));
        storage.put("selected_menu_ids", ids);
        assertEquals(ids, storage.getStringSet("selected_menu_ids"));

        // one-argument reads and the $default-shaped helpers: mask 2 takes "", false, 0
        assertFalse(storage.getBoolean("is_ad_account"));
        assertEquals("en", storage.getString("language_code", "en"));
        assertEquals("", PreferenceUtils.getString(storage, "language_code", null, 2, null));
        assertTrue(PreferenceUtils.getBoolean(storage, "is_ad_account", true, 0, null));
        assertFalse(PreferenceUtils.getBoolean(storage, "is_ad_account", true, 2, null));
        storage.put("language_id", 2);
        assertEquals(2, PreferenceUtils.getInt(storage, "language_id", 0, 2, null));
    }
}
