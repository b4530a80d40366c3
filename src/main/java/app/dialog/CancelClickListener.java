package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog button listener that dismisses the dialog, then runs the optional callback.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> callback;

    public CancelClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
