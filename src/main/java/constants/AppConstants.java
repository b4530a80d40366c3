package constants;

import com.obnenix.myplant.data.model.LanguageDTO;

import java.util.List;

import app.common.DeviceInfo;

/**
 * The app's language constants (kept in DeviceInfo) under the names the dashboard reads.
 */
public final class AppConstants {
    public static final List<String> SUPPORTED_LANGUAGE_CODES = DeviceInfo.supportedLanguages;
    public static final LanguageDTO DEFAULT_LANGUAGE = DeviceInfo.defaultLanguage;

    private AppConstants() {
    }
}
