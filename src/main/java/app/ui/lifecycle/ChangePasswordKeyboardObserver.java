/*
 * Observer that hides the change-password screen's keyboard when it receives true. False or null
 * leave the keyboard alone, and a non-Boolean value throws ClassCastException at the cast.
 */
package app.ui.lifecycle;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordKeyboardObserver<T> implements Observer {

    public ChangePasswordKeyboardObserver(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if(Intrinsics.areEqual((Boolean)value, true)) {
            this.activity.hideKeyboard();
        }

    }

    public final ChangePasswordActivity activity;
}
