/*
 * Exposes device and language facts as static values that are computed once when the class loads:
 * the OS release, a device name made from the upper-cased manufacturer and the model, the two
 * supported language codes and an English default language. getUserAgent builds a new user-agent
 * string on each call. It uses the app name and package, fixed build values and the same device
 * fields.
 */
package app.common;

import android.os.Build;

import com.obnenix.myplant.MyPlantApp;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public static final String osVersion;
    public static final String deviceName;
    public static final List<String> supportedLanguages;
    public static final LanguageDTO defaultLanguage;

    public static final String getUserAgent() {
        // The sixth slot is left null here and is filled below with the upper-cased manufacturer.
        // The seven entries match the seven %s placeholders in order.
        Object[] args = new Object[]{MyPlantApp.getInstance().getString(R.string.app_name), "1.00.008", MyPlantApp.getInstance().getPackageName(), 9, Build.VERSION.RELEASE, null, Build.MODEL};
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "Build.MANUFACTURER");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
        String upperManufacturer = manufacturer.toUpperCase(locale);
        Intrinsics.checkExpressionValueIsNotNull(upperManufacturer, "(this as java.lang.String).toUpperCase(locale)");
        args[5] = upperManufacturer;
        // Example: app name A, package p, Android 13, manufacturer abc and model X1 give
        // "A/1.00.008 (p; build: 9; Android 13; modelName: ABC X1)".
        String userAgent = String.format("%s/%s (%s; build: %s; Android %s; modelName: %s %s)", Arrays.copyOf(args, 7));
        Intrinsics.checkExpressionValueIsNotNull(userAgent, "java.lang.String.format(format, *args)");
        return userAgent;
    }

    static {
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(release, "Build.VERSION.RELEASE");
        osVersion = release;
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "Build.MANUFACTURER");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
        String upperManufacturer = manufacturer.toUpperCase(locale);
        Intrinsics.checkExpressionValueIsNotNull(upperManufacturer, "(this as java.lang.String).toUpperCase(locale)");
        // Locale.ENGLISH keeps the upper-casing independent of the device locale. For example,
        // manufacturer abc and model X1 give "ABC X1".
        deviceName = upperManufacturer + " " + Build.MODEL;
        supportedLanguages = Arrays.asList("en", "de");
        defaultLanguage = new LanguageDTO(1, "en", "English");
    }
}
