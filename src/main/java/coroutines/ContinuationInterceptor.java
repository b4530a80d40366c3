/*
 * Context element that can wrap a continuation and later release a wrapped one. It is stored under
 * the singleton Key.
 */
package coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    // Always 0.
    int INDEX = initIndex();

    /**
     * Supplies INDEX during interface initialisation.
     */
    static int initIndex() {
        return 0;
    }

    void releaseInterceptedContinuation(Continuation<?> continuation);

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    /**
     * Singleton key for the interceptor. ContextPlusFolder looks it up to keep the interceptor as
     * the last element.
     */
    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final ContinuationInterceptor.Key INSTANCE;

        static {
            ContinuationInterceptor.Key instance = new ContinuationInterceptor.Key();
            INSTANCE = instance;
        }
    }
}
