package functions;

import kotlin.jvm.functions.Function2;

/**
 * A Kotlin (T, U) -> R function (Function2) implemented in Java, e.g. a row click with its position.
 */
public interface BiCallback extends Function2 {
}
