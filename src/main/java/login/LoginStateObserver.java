package login;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the dashboard after a successful login. A refused login (false) keeps the form, the
 * server's message having been shown by the repository.
 */
public final class LoginStateObserver<T> implements Observer<Object> {
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            DashboardActivity.start(this.activity);
        }
    }
}
