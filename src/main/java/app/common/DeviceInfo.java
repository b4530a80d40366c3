package app.common;

import android.os.Build;

import com.obnenix.myplant.MyPlantApp;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import r.g_2;

public final class DeviceInfo {
    public static final String osVersion;
    public static final String deviceName;
    public static final List<String> supportedLanguages;
    public static final LanguageDTO defaultLanguage;

    /**
     * The version name and build number are fixed literals here, not read from the installed
     * package.
     */
    public static final String getUserAgent() {
        // Slot 5 stays null until the upper-cased manufacturer is filled in below. The format has
        // seven placeholders, one for each slot.
        Object[] args = new Object[]{MyPlantApp.getInstance().getString(R.string.app_name), "1.00.008", MyPlantApp.getInstance().getPackageName(), 9, Build.VERSION.RELEASE, null, Build.MODEL};
        String manufacturer = Build.MANUFACTURER;
        g_2.c(manufacturer, "Build.MANUFACTURER");
        Locale locale = Locale.ENGLISH;
        g_2.c(locale, "Locale.ENGLISH");
        // Locale.ENGLISH keeps the upper-casing the same whatever the device locale is. For
        // example, a Turkish locale would otherwise change how "i" is upper-cased.
        String upperManufacturer = manufacturer.toUpperCase(locale);
        g_2.e(upperManufacturer, "(this as java.lang.String).toUpperCase(locale)");
        args[5] = upperManufacturer;
        String userAgent = String.format("%s/%s (%s; build: %s; Android %s; modelName: %s %s)", Arrays.copyOf(args, 7));
        g_2.e(userAgent, "java.lang.String.format(format, *args)");
        return userAgent;
    }

    static {
        String release = Build.VERSION.RELEASE;
        g_2.c(release, "Build.VERSION.RELEASE");
        osVersion = release;
        String manufacturer = Build.MANUFACTURER;
        g_2.c(manufacturer, "Build.MANUFACTURER");
        Locale locale = Locale.ENGLISH;
        g_2.c(locale, "Locale.ENGLISH");
        String upperManufacturer = manufacturer.toUpperCase(locale);
        g_2.e(upperManufacturer, "(this as java.lang.String).toUpperCase(locale)");
        // Example: manufacturer "abc" and model "X1" give "ABC X1".
        deviceName = upperManufacturer + " " + Build.MODEL;
        supportedLanguages = r6.a_2.h(new String[]{"en", "de"});
        defaultLanguage = new LanguageDTO(1, "en", "English");
    }
}
