package runtime;

import kotlin.reflect.KClass;

/**
 * Kotlin's class lookup (kotlin.jvm.internal.Reflection) under the name the decompiled Java code
 * calls it by.
 */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
