package ktx;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.trim() (kotlin.text.StringsKt) for the app's Java classes.
 */
public final class StringUtils {
    public static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }
}
