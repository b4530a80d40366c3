/*
 * Opens the change-password screen when the observed flag becomes true. False or null does
 * nothing.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class ChangePasswordObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public ChangePasswordObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent(activity, ChangePasswordActivity.class);
            Intrinsics.checkNotNullParameter(intent, "$receiver");
            // MenuNavigationObserver opens the same screen with back_enabled set to true. This
            // path passes false, so the screen can tell the two entries apart.
            intent.putExtra("back_enabled", false);
            activity.startActivity(intent);
        }
    }
}
