/*
 * On TRUE, resets the view model's register event to false and opens RegisterActivity; false and
 * null are ignored.
 */
package login;

import androidx.lifecycle.Observer;

import android.content.Intent;

import com.obnenix.myplant.ui.module.register.RegisterActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the registration request screen from the login link, then resets the event.
 */
public final class RegisterObserver<T> implements Observer<Object> {
    public final LoginActivity activity;

    public RegisterObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            // Reset first, so LiveData replaying its latest value to a recreated observer delivers
            // false and no second screen opens.
            this.activity.getViewModel().registerSource.setValue(false);
            this.activity.startActivity(new Intent(this.activity, RegisterActivity.class));
        }
    }
}
