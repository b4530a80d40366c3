/*
 * Mirrors a network-state flag onto the view model's shared dialog: true shows it over this
 * activity, and false or null hides it.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class NetworkStateObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public NetworkStateObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            DashboardActivity dashboardActivity = this.activity;
            dashboardActivity.getViewModel().networkDialog.show(this.activity);
        } else {
            DashboardActivity dashboardActivity = this.activity;
            dashboardActivity.getViewModel().networkDialog.hide();
        }
    }
}
