package collections;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's toSet (an insertion-ordered set) under the name the menu selector binding calls.
 */
public final class SetConversions {
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    private SetConversions() {
    }
}
