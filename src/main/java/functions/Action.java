package functions;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin () -> R function (Function0) implemented in Java, e.g. a ViewModelLazy producer.
 */
public interface Action extends Function0 {
}
