package app.ui.lifecycle;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Goes back through the activity's back-pressed dispatcher only for a value matched against true.
 * Non-Boolean values fail the cast.
 */
public final class ForgotPasswordBackObserver<T> implements Observer {

    public ForgotPasswordBackObserver(ForgotPasswordActivity activity) {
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
