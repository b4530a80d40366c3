package register;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the progress dialog while plants load or the request is sent (TRUE), dismisses it
 * otherwise.
 */
public final class RegisterProgressObserver<T> implements Observer<Object> {
    public final RegisterActivity activity;

    public RegisterProgressObserver(RegisterActivity activity) {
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
