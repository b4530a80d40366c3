/*
 * Static pass-throughs to Kotlin's Intrinsics, so Java code raises the same null and lateinit
 * failures that Kotlin code does; several names map onto one Intrinsics call.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) for the app's Java classes.
 */
public class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Alias of checkNotNullParameter; both throw when value is null and name the parameter in the
     * message.
     */
    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * A third alias with the same effect.
     */
    public static void requireParamNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Same as checkNotNullExpressionValue: it reports the expression text when value is null.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }

    /**
     * True when both are null or first.equals(second); a null first never calls equals.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
