package runtime;

import kotlin.reflect.KClass;

/**
 * Kotlin's class lookup (kotlin.jvm.internal.Reflection) for the app's Java classes.
 */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
