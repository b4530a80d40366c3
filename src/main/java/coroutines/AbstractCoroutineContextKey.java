/*
 * Key for an element subtype that stores a cast function from any element to that subtype,
 * together with the root key of its base.
 */
package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextKey<B extends Element, E extends B> implements Key<E> {

    public AbstractCoroutineContextKey(Key<B> baseKey, Function1<? super Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        // The unchecked cast only changes the declared input type; the same function reference is
        // stored.
        this.safeCast = (Function1<Element, E>) safeCast;
        // Nested keys all resolve to the outermost base key.
        Key topmost;
        // Example: a key built on base B, where B was itself built on base A, stores A, not B, so
        // topmostKey is always one hop from the root.
        if(baseKey instanceof AbstractCoroutineContextKey) {
            topmost = ((AbstractCoroutineContextKey)baseKey).topmostKey;
        } else {
            topmost = baseKey;
        }
        this.topmostKey = topmost;
    }

    public final Function1<Element, E> safeCast;
    public final Key<?> topmostKey;
}
