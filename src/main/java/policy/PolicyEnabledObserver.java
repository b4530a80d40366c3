/*
 * Turns on the policy screen's accept button when TRUE arrives. FALSE or null never disables it,
 * so once enabled the button stays enabled for this activity.
 */
package policy;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Enables the accept button when the enabled event is TRUE.
 */
public final class PolicyEnabledObserver<T> implements Observer<Object> {
    public final PolicyActivity activity;

    public PolicyEnabledObserver(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.binding.acceptButton.setEnabled(true);
        }
    }
}
