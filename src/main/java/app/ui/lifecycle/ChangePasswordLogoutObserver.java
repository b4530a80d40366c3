/*
 * Observer that, on receiving true, clears the view model's preferences and then starts the login
 * screen from the change-password activity. The preferences are cleared before the login launch.
 * Any other value, including null, does nothing.
 */
package app.ui.lifecycle;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.login.LoginActivity;
import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordLogoutObserver<T> implements Observer {

    public ChangePasswordLogoutObserver(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if(Intrinsics.areEqual((Boolean)value, true)) {
            this.activity.getViewModel().preferences.clear();
            LoginActivity.launcher.start(this.activity);
        }

    }

    public final ChangePasswordActivity activity;
}
