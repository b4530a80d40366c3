package collections;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collectionSizeOrDefault under the name the menu selector binding calls.
 */
public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    private CollectionSizes() {
    }
}
