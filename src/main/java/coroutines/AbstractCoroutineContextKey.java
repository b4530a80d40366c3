package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;

import od.l_2;

import r.g_2;

/**
 * safeCast is stored behind an unchecked cast. A function of the wrong type fails only when it is
 * called.
 */
public abstract class AbstractCoroutineContextKey<B extends Element, E extends B> implements Key<E> {

    public AbstractCoroutineContextKey(Key<B> baseKey, l_2<? super Element, ? extends E> safeCast) {
        g_2.f(baseKey, "baseKey");
        this.safeCast = (l_2<Element, E>) (l_2) safeCast;
        // Nested keys all resolve to the outermost base key.
        Key topmost;
        if(baseKey instanceof AbstractCoroutineContextKey) {
            // Every key stores its topmost key, so a chain of any depth resolves in one step.
            // Example: C built on B built on A gives C.topmostKey A.
            topmost = ((AbstractCoroutineContextKey)baseKey).topmostKey;
        } else {
            topmost = baseKey;
        }
        this.topmostKey = topmost;
    }

    public final l_2<Element, E> safeCast;
    public final Key<?> topmostKey;
}
