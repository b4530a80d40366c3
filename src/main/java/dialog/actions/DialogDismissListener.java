/*
 * A stateless Kotlin dialog action that dismisses whichever dialog it is handed; callers share the
 * one INSTANCE.
 */
package dialog.actions;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dialog action that only dismisses.
 */
public final class DialogDismissListener implements Function1<DialogInterface, Unit> {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public Unit invoke(DialogInterface dialog) {
        dialog.dismiss();
        // Returned because a Kotlin function returning Unit still needs a value when written in
        // Java.
        return Unit.INSTANCE;
    }
}
