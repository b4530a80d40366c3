/*
 * Maps a Boolean busy flag to the view model's progress dialog. True shows the dialog over the
 * forgot-password activity. False and null both dismiss it, because only an exact true takes the
 * show branch.
 */
package app.ui.lifecycle;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordStateObserver<T> implements Observer {

    public ForgotPasswordStateObserver(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if(Intrinsics.areEqual((Boolean)value, true)) {
            this.activity.getViewModel().progressDialog.show(this.activity);
        } else {
            this.activity.getViewModel().progressDialog.dismiss();
        }

    }

    public final ForgotPasswordActivity activity;
}
