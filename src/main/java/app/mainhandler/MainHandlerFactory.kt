/*
 * Builds a Handler on a given Looper, asynchronous when requested, and uses it for a main-thread
 * dispatcher that is null if construction throws.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainHandlerFactory {
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up, the public static createAsync is reached through reflection.
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsync.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Without the three-argument constructor, falls back to an ordinary, non-async
                    // Handler.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }

    val Main: HandlerDispatcher? = kotlin.runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()
}
