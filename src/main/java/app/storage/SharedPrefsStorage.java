/*
 * Stores app settings and tokens behind the PreferenceStore interface, in a private
 * SharedPreferences file whose name comes from a string resource. Reads fall back to the caller's
 * default or to an empty set. Each write opens its own editor and applies it asynchronously.
 * clearTokens blanks three token keys, while clear wipes the whole file but carries the uuid
 * across.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnenix.myplant.R;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.PreferenceStore;

public final class SharedPrefsStorage implements PreferenceStore {

    public SharedPreferences preferences;

    public SharedPrefsStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
        preferences = sharedPreferences;
    }

    @Override
    public String getString(String key, String def) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(def, "defaultValue");
        String string = preferences.getString(key, def);
        // The null check means callers get def instead of null whenever getString returns null.
        return string != null ? string : def;
    }

    @Override
    public void put(String key, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "value");
        SharedPreferences.Editor edit = preferences.edit();
        // Only String, Integer, Boolean, Float and Long are written. A value of any other type
        // leaves the editor unchanged, so apply has nothing to save.
        if (obj instanceof String) {
            edit.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            edit.putInt(key, ((Number) obj).intValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            edit.putFloat(key, ((Number) obj).floatValue());
        } else if (obj instanceof Long) {
            edit.putLong(key, ((Number) obj).longValue());
        }
        edit.apply();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<String> getStringSet(String key) {
        // The same immutable empty set is both the default and the null fallback, so a missing key
        // gives an empty set that callers cannot add to.
        Set emptySet = Collections.emptySet();
        Set<String> stringSet = preferences.getStringSet(key, emptySet);
        return stringSet != null ? stringSet : emptySet;
    }

    @Override
    public void put(String key, Set<String> set) {
        preferences.edit().putStringSet(key, set).apply();
    }

    @Override
    public int getInt(String key, int def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getInt(key, def);
    }

    @Override
    public void clearTokens() {
        SharedPreferences.Editor editor = preferences.edit();
        // Each put uses and applies its own editor. The tokens are set to empty strings
        // rather than removed, so the keys still exist.
        put("access_token", "");
        put("refresh_token", "");
        put("token_type", "");
        editor.apply();
    }

    @Override
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        // The uuid is read from the file before the clear. SharedPreferences runs a queued clear
        // first when the editor is applied, whatever the call order, so the putString below is
        // kept.
        String uuid = PreferenceStore.PreferenceUtils.getStringWithDefault(this, "uuid", null, 2, null);
        editor.clear();
        // Written through the clearing editor so the uuid survives the clear
        editor.putString("uuid", uuid);
        editor.apply();
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferences.getBoolean(key, def);
    }

}
