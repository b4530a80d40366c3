package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * app.dialog.CancelClickListener under the name the menu selector uses.
 */
public final class CancelClickListener extends app.dialog.CancelClickListener {
    public CancelClickListener(Function0<Unit> callback) {
        super(callback);
    }
}
