package runtime;

import kotlin.reflect.KClass;

/**
 * The same class lookup as runtime.Reflection, under the name the register and policy screens
 * use.
 */
public final class ReflectionFactory {
    private ReflectionFactory() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
