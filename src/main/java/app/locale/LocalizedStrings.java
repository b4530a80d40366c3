/*
 * Resolves string resources in the language the user picked, not in the language of the context's
 * current configuration. getString hands off to getLocalizedString. That method copies the
 * context's configuration and sets its locale from the "language_code" preference, or from the
 * device default language when no preference is saved. It then builds a context from that
 * configuration and reads the resource, formatting it when arguments are given. No state is kept
 * between calls, so each call reads the preference again.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.obnenix.myplant.R;

import app.common.DeviceInfo;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizedStrings {
    /**
     * Single shared object; the class holds no fields of its own, so all callers get the same
     * lookup.
     */
    public static final LocalizedStrings instance = new LocalizedStrings();
    // The names the picker's selection observer uses (the same object and lookup).
    public static final LocalizedStrings INSTANCE = instance;

    public final String getString(final Context context, final int resourceId, final String... value) {
        return getLocalizedString(context, resourceId, value);
    }

    public final String getLocalizedString(
            final Context context,
            final int resourceId,
            final String... value
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        // getting configuration from resources
        final Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        final Configuration configuration =
                resources.getConfiguration();
        // A copy is changed so that setLocale does not alter the configuration object of the
        // caller's resources.
        final Configuration newConfig = new Configuration(configuration);
        // getting preferred language
        final Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(
                applicationContext,
                "context.applicationContext"
        );
        final SharedPreferences prefs = applicationContext.getSharedPreferences(
                applicationContext.getString(R.string.preference_name),
                Context.MODE_PRIVATE
        );
        final String deviceDefaultLanguage = DeviceInfo.defaultLanguage.getCode();
        final String storedLang = prefs.getString("language_code", deviceDefaultLanguage);
        // The fallback also covers a null value stored under the key.
        final String lang = storedLang != null ? storedLang : deviceDefaultLanguage;
        newConfig.setLocale(new Locale(lang));
        // need to use localized context
        final Context localizedContext =
                context.createConfigurationContext(newConfig);
        Intrinsics.checkNotNullExpressionValue(
                localizedContext,
                "context.createConfigurationContext(configuration)"
        );
        final Resources localizedResources =
                localizedContext.getResources();
        // An empty varargs array reads the raw string; with one argument such as "5", a "%1$s"
        // placeholder in the resource becomes "5".
        final String localizedString = value.length != 0 ?
                localizedResources.getString(
                        resourceId,
                        (Object[]) value
                ) :
                localizedResources.getString(
                        resourceId
                );
        Intrinsics.checkNotNullExpressionValue(
                localizedString,
                value.length != 0 ?
                        "resources.getString(resourceId, *value)" :
                        "resources.getString(resourceId)"
        );
        return localizedString;
    }

}
