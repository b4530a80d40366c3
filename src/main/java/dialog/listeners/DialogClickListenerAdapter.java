package dialog.listeners;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * app.dialog.DialogClickAdapter under the name the empty-selection dialog uses.
 */
public final class DialogClickListenerAdapter extends app.dialog.DialogClickAdapter {
    public DialogClickListenerAdapter(Function1<? super DialogInterface, Unit> action) {
        super(action);
    }
}
