package internal;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the Java classes that stand for Kotlin lambdas (kotlin.jvm.internal.Lambda), under the
 * name the menu view models use.
 */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
