package functions;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin (T) -> R function (Function1) implemented in Java, e.g. a row or dialog click
 * callback.
 */
public interface ItemClickCallback extends Function1 {
}
