package policy;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a navigation event (TRUE) to the activity's back handling, which the policy screen
 * keeps disabled.
 */
public final class PolicyNavigationObserver<T> implements Observer<Object> {
    public final PolicyActivity activity;

    public PolicyNavigationObserver(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.onBackPressed();
        }
    }
}
