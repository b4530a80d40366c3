package app.ui.lifecycle;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls b on the activity's l only for a value matched against true. Non-Boolean values fail the
 * cast.
 */
public final class ForgotPasswordSubmitObserver<T> implements Observer {

    public ForgotPasswordSubmitObserver(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if(Intrinsics.areEqual((Boolean)value, true)) {
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        }

    }

    public final ForgotPasswordActivity activity;
}
