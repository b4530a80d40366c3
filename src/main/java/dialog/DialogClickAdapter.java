package dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * app.dialog.DialogClickAdapter under the name the menu selector uses.
 */
public final class DialogClickAdapter extends app.dialog.DialogClickAdapter {
    public DialogClickAdapter(Function1<? super DialogInterface, Unit> action) {
        super(action);
    }
}
