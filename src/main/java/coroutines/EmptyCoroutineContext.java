/*
 * Context with no elements, shared through the single INSTANCE that plus and ContextPlusFolder
 * compare against by reference.
 */
package coroutines;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Folding over no elements applies the operation zero times and returns initial.
        return initial;
    }

    @Override
    public int hashCode() {
        // A constant hash for a context that has no contents.
        return 0;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // There is nothing to remove, so the same instance comes back.
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The empty context plus c is c itself.
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Emptiness checks elsewhere use == against this instance.
     */
    public static final EmptyCoroutineContext INSTANCE;

    static {
        EmptyCoroutineContext instance = new EmptyCoroutineContext();
        INSTANCE = instance;
    }
}
