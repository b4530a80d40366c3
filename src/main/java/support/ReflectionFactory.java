package support;

import kotlin.reflect.KClass;

/**
 * The Kotlin class lookup (runtime.Reflection) under the name the dashboard uses.
 */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static KClass getClassReference(Class javaClass) {
        return runtime.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
