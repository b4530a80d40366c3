package policy;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the screen when an already accepted policy is confirmed with OK.
 */
public final class PolicyFinishObserver<T> implements Observer<Object> {
    public final PolicyActivity activity;

    public PolicyFinishObserver(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.finish();
        }
    }
}
