/*
 * Base for a context element that acts as a context holding only itself under its own key. fold,
 * get, minusKey and plus all delegate to CoroutineContext.Element.DefaultImpls, passing this.
 * Subclasses supply only the key, through the constructor.
 */
package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextElement implements Element {

    /**
     * The key is null-checked and then fixed. get and minusKey compare it with the requested key
     * to decide whether this element matches.
     */
    public AbstractCoroutineContextElement(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Element.DefaultImpls.minusKey(this, key);
    }

    /**
     * Adding the empty context returns this. Any other context is folded onto this element through
     * ContextPlusFolder.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Element.DefaultImpls.plus(this, context);
    }

    private final Key<?> key;
}
