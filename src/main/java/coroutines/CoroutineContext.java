/*
 * A set of elements indexed by key, with four operations: fold, get, minusKey and plus. An Element
 * is itself a context holding only itself. DefaultImpls gives the element versions, and PlusImpls
 * gives plus for any context by folding the other context onto it with ContextPlusFolder.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {

    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    public interface Key<E extends Element> {
    }

    public interface Element extends CoroutineContext {
        @Override
        <E extends CoroutineContext.Element> E get(Key<E> key);

        Key<?> getKey();

        public static final class DefaultImpls {
            public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding the empty context returns the element unchanged and skips the fold.
                return context != EmptyCoroutineContext.INSTANCE ? (CoroutineContext) context.fold(element, ContextPlusFolder.INSTANCE) : element;
            }

            public static <R> R fold(CoroutineContext.Element element, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                // A single element folds in one call, so fold(initial, op) equals op(initial,
                // element).
                return operation.invoke(initial, element);
            }

            public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with Intrinsics.areEqual (equals). A key that does not match
                // yields null, not an exception.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKey(CoroutineContext.Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves the empty context; any other key leaves the element
                // as it is.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }
    }

    public static final class PlusImpls {
        public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
            // Each element of other is folded onto context in turn, so later elements replace
            // earlier ones that have equal keys.
            return other == EmptyCoroutineContext.INSTANCE ? context : (CoroutineContext) other.fold(context, ContextPlusFolder.INSTANCE);
        }
    }
}
