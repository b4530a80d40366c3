package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the Java classes that stand for Kotlin lambdas (kotlin.jvm.internal.Lambda), built with
 * their arity.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
