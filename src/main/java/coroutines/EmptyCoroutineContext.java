package coroutines;

import java.io.Serializable;

import od.p_2;

import r.g_2;

/**
 * This is the identity for plus. Adding it returns the other side, fold returns initial, get
 * returns null, and minusKey returns itself.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
        g_2.f(operation, "operation");
        return initial;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        g_2.f(key, "key");
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        g_2.f(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        g_2.f(context, "context");
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    public static final EmptyCoroutineContext INSTANCE;

    static {
        // Callers compare against INSTANCE with ==, so emptiness is recognised only by this one
        // object.
        EmptyCoroutineContext instance = new EmptyCoroutineContext();
        INSTANCE = instance;
    }
}
