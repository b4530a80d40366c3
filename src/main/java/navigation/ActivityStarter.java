package navigation;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The intent set-up Kotlin's activity-start helpers take by default: it adds nothing.
 */
public final class ActivityStarter {
    public static final Function1<Intent, Unit> DEFAULT_INTENT_INIT = intent -> Unit.INSTANCE;

    private ActivityStarter() {
    }
}
