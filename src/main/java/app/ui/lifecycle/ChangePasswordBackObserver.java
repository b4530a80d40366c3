/*
 * Observer that closes the change-password screen through onBackPressed when it receives true.
 * False and null do nothing, and a non-Boolean value fails the cast.
 */
package app.ui.lifecycle;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordBackObserver<T> implements Observer {

    public ChangePasswordBackObserver(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if(Intrinsics.areEqual((Boolean)value, true)) {
            activity.onBackPressed();
        }

    }

    public final ChangePasswordActivity activity;
}
