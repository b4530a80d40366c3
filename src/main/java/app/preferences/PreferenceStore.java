package app.preferences;

import java.util.Set;

/**
 * Key/value settings of the app (implemented by app.storage.SharedPrefsStorage).
 */
public interface PreferenceStore {

    String getString(String key, String def);

    int getInt(String key, int def);

    boolean getBoolean(String key, boolean def);

    Set<String> getStringSet(String key);

    void put(String key, Object value);

    void put(String key, Set<String> set);

    void clearTokens();

    void clear();

    // One-argument reads: a missing key gives "", 0 or false.
    default String getString(String key) {
        return getString(key, "");
    }

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /** Reads with a default argument, called from Java as (store, key, def, mask, null): mask bit 2 means the default "", false or 0. */
    final class PreferenceUtils {

        private PreferenceUtils() {
        }

        public static String getString(PreferenceStore store, String key, String def, int mask, Object marker) {
            return store.getString(key, (mask & 2) != 0 ? "" : def);
        }

        public static String getStringWithDefault(PreferenceStore store, String key, String def, int mask, Object marker) {
            return getString(store, key, def, mask, marker);
        }

        public static boolean getBoolean(PreferenceStore store, String key, boolean def, int mask, Object marker) {
            return store.getBoolean(key, (mask & 2) == 0 && def);
        }

        public static int getInt(PreferenceStore store, String key, int def, int mask, Object marker) {
            return store.getInt(key, (mask & 2) != 0 ? 0 : def);
        }
    }
}
