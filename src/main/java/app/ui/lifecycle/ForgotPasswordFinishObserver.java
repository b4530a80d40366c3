package app.ui.lifecycle;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;

import r.g_2;

/**
 * Finishes the activity when the value matches against true. A value that is not a Boolean fails
 * the cast.
 */
public final class ForgotPasswordFinishObserver<T> implements Observer {

    public ForgotPasswordFinishObserver(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if(g_2.a((Boolean)value, true)) {
            this.activity.finish();
        }

    }

    public final ForgotPasswordActivity activity;
}
