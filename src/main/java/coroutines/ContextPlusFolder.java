/*
 * Fold operation used when contexts are combined. Each call removes the added element's key from
 * the accumulated context. It then appends the element and moves any continuation interceptor
 * behind it.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Adds one element to an accumulated context, keeping the continuation interceptor as the last element.
public final class ContextPlusFolder extends Lambda implements Function2 {
    /**
     * Shared stateless instance that the plus implementations pass to fold.
     */
    public static final ContextPlusFolder INSTANCE = new ContextPlusFolder();

    @Override
    public Object invoke(Object accumulated, Object added) {
        CoroutineContext acc = (CoroutineContext) accumulated;
        CoroutineContext.Element element = (CoroutineContext.Element) added;
        CoroutineContext result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(result, "element");
        // Removing the key first means an element with an equal key replaces the old one instead
        // of appearing twice.
        CoroutineContext remaining = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // If nothing remains after the removal, the element alone is the result.
        if (remaining != empty) {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor interceptor = remaining.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(remaining, element);
            } else {
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                if (rest == empty) {
                    // When only the interceptor remained, the result is (element, I).
                    result = new CombinedContext(result, interceptor);
                } else {
                    result = new CombinedContext(new CombinedContext(rest, element), interceptor);
                }
            }
        }
        return result;
    }

    public ContextPlusFolder() {
        // Arity 2 for the Lambda base, matching invoke's two arguments.
        super(2);
    }
}
