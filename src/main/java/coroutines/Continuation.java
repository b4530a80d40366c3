/*
 * Callback that receives a resumed value and exposes the context it runs in.
 */
package coroutines;

public interface Continuation<T> {

    CoroutineContext context();

    void resume(Object value);
}
