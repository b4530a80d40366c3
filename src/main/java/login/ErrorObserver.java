/*
 * Calls dismissErrorDialog each time the event is TRUE; false and null do nothing, the event is
 * never reset here, and a non-Boolean value fails the cast.
 */
package login;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the error dialog when the login's error event is TRUE.
 */
public final class ErrorObserver<T> implements Observer<Object> {
    public final LoginActivity activity;

    public ErrorObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.dismissErrorDialog();
        }
    }
}
