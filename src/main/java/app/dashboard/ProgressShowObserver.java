/*
 * Shows the activity's progress indicator when the observed flag becomes true.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class ProgressShowObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public ProgressShowObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        // False or null leaves the indicator as it is; hiding it is done by ProgressHideObserver.
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            BaseActivity dashboardActivity = this.activity;
            dashboardActivity.showProgress();
        }
    }
}
