package app.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog button listener that hands the dialog to the given function.
 */
public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public final Function1<? super DialogInterface, Unit> action;

    public DialogClickAdapter(Function1<? super DialogInterface, Unit> action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.action.invoke(dialog);
    }
}
