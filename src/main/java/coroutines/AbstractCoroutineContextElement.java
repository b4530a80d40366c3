package coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Key;

import od.p_2;

import r.g_2;

/**
 * This is a context made of one element. Each operation uses the single-element defaults keyed on
 * the key given here.
 */
public abstract class AbstractCoroutineContextElement implements Element {

    public AbstractCoroutineContextElement(Key<?> key) {
        g_2.f(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
        g_2.f(operation, "operation");
        return Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        g_2.f(key, "key");
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        g_2.f(key, "key");
        return Element.DefaultImpls.minusKey(this, key);
    }

    /**
     * Adding a context folds its elements onto this one. Elements with this key are replaced by
     * the added ones.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        g_2.f(context, "context");
        return Element.DefaultImpls.plus(this, context);
    }

    private final Key<?> key;
}
