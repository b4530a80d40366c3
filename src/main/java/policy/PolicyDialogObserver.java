/*
 * Lets the policy view model close the activity's error dialog through a Boolean event. Only TRUE
 * calls dismissErrorDialog; FALSE or null leaves the dialog as it is.
 */
package policy;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the error dialog when the dialog event is TRUE.
 */
public final class PolicyDialogObserver<T> implements Observer<Object> {
    public final PolicyActivity activity;

    public PolicyDialogObserver(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.dismissErrorDialog();
        }
    }
}
