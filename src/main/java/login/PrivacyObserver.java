package login;

import androidx.lifecycle.Observer;

import android.content.Intent;

import com.obnenix.myplant.ui.module.policy.PolicyActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the privacy policy screen when the login's privacy event is TRUE (nothing raises it in
 * this tree).
 */
public final class PrivacyObserver<T> implements Observer<Object> {
    public final LoginActivity activity;

    public PrivacyObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            this.activity.getViewModel().privacySource.setValue(false);
            this.activity.startActivity(new Intent(this.activity, PolicyActivity.class));
        }
    }
}
