/*
 * Hides the activity's progress indicator when the observed flag becomes true.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class ProgressHideObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public ProgressHideObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        // False or null leaves the indicator as it is; showing it is done by ProgressShowObserver.
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            BaseActivity dashboardActivity = this.activity;
            dashboardActivity.hideProgress();
        }
    }
}
