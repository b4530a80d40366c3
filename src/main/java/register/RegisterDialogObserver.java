/*
 * Turns a Boolean event from the register screen into a call on the activity, and acts only when
 * the value is TRUE.
 */
package register;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the error dialog when the dialog event is TRUE.
 */
public final class RegisterDialogObserver<T> implements Observer<Object> {
    public final RegisterActivity activity;

    public RegisterDialogObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // areEqual treats null as unequal to TRUE, so null and FALSE are ignored; a value that is
        // not a Boolean fails the cast.
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.dismissErrorDialog();
        }
    }
}
