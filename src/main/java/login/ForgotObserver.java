/*
 * On TRUE, clears the view model's forgot event and opens ForgotPasswordActivity; other values are
 * ignored.
 */
package login;

import androidx.lifecycle.Observer;

import android.content.Intent;

import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the forgot-password screen from the login link, then resets the event.
 */
public final class ForgotObserver<T> implements Observer<Object> {
    public final LoginActivity activity;

    public ForgotObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            // Cleared before the screen starts, so the latest value LiveData replays to a new
            // observer is false and the screen is not opened twice.
            this.activity.getViewModel().forgotSource.setValue(false);
            this.activity.startActivity(new Intent(this.activity, ForgotPasswordActivity.class));
        }
    }
}
