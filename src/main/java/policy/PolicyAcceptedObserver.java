package policy;

import androidx.lifecycle.Observer;

import android.app.Activity;

import com.obnenix.myplant.ui.module.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * After the acceptance was sent: returns RESULT_OK to the dashboard, then applies the stored
 * language and closes the screen.
 */
public final class PolicyAcceptedObserver<T> implements Observer<Object> {
    public final PolicyActivity activity;

    public PolicyAcceptedObserver(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.applyStoredLanguage();
        }
    }
}
