/*
 * Decides once, at construction, whether data collection is enabled, and keeps that answer in a
 * public mutable field. The constructor picks a context, using device-protected storage on API 24
 * and up. It opens a private preferences file named from a fixed prefix plus the persistence key.
 * It then asks getIsEnabled, which tries a stored preference, then the manifest meta-data, then
 * defaults to true.
 */
package app.analytics;

import com.google.firebase.events.Publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class DataCollectionConfig {
  public final Publisher publisher;
  public final Context context;
  public final SharedPreferences preferences;
  public boolean dataCollectionEnabled;

  public DataCollectionConfig(Context applicationContext, String persistenceKey, Publisher publisher) {
    int sdkInt = Build.VERSION.SDK_INT;
    // On API 24+ the preferences live in device-protected storage
    if (sdkInt >= Build.VERSION_CODES.N) {
      if (sdkInt >= Build.VERSION_CODES.N) {
        applicationContext = applicationContext.createDeviceProtectedStorageContext();
      } else {
        applicationContext = null;
      }
    }
    this.context = applicationContext;
    this.preferences =
        this.context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.publisher = publisher;
    // Must come after context and preferences are assigned, because getIsEnabled reads both.
    this.dataCollectionEnabled = getIsEnabled();
  }

  private boolean getIsEnabled() {
    // A value saved in preferences takes priority over the manifest setting.
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      return preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }

    try {
      PackageManager pm = context.getPackageManager();
      if (pm != null) {
        ApplicationInfo ai =
            pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (ai != null && ai.metaData != null) {
          if (ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
            // Reached only when the key exists, so getBoolean's false default for a missing key
            // does not apply.
            return ai.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Fall through to the default.
    }

    // Neither source gave a value, or the package lookup threw, so collection stays enabled.
    return true;
  }
}
