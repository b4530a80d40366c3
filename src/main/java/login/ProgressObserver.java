package login;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the progress dialog while a login task runs (TRUE) and dismisses it otherwise.
 */
public final class ProgressObserver<T> implements Observer<Object> {
    public final LoginActivity activity;

    public ProgressObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.getViewModel().progressDialog.show(this.activity);
        } else {
            this.activity.getViewModel().progressDialog.dismiss();
        }
    }
}
