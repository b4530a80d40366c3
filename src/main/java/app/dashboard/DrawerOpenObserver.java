package app.dashboard;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

@SuppressWarnings("unchecked")
public final class DrawerOpenObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public DrawerOpenObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (r.g_2.a((Boolean) t, Boolean.TRUE)) {
            DrawerLayout drawerLayout = this.activity.binding.drawerLayout;
            // 8388611 is Gravity.START. If no drawer view comes back for it, an
            // IllegalArgumentException naming that gravity is thrown and the signal is not
            // ignored.
            View drawerView = drawerLayout.d(8388611);
            if (drawerView != null) {
                drawerLayout.n(drawerView, true);
                return;
            }
            throw new IllegalArgumentException(android.support.v4.media.e_2.a("No drawer view found with gravity ").append(DrawerLayout.i(8388611)).toString());
        }
    }
}
