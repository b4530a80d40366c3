package ktx;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.trim() (kotlin.text.StringsKt) under the name the decompiled Java code calls it
 * by.
 */
public class StringUtils {
    public static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }
}
