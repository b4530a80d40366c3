/*
 * Links the form-sent event to the activity's keyboard handling, and acts only when the value
 * equals TRUE.
 */
package register;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the keyboard when the form was sent (TRUE).
 */
public final class RegisterMessageObserver<T> implements Observer<Object> {
    public final RegisterActivity activity;

    public RegisterMessageObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // Null and FALSE fall through with no effect; hideKeyboard runs once for each TRUE
        // delivered.
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.hideKeyboard();
        }
    }
}
