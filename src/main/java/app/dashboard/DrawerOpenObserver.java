package app.dashboard;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class DrawerOpenObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public DrawerOpenObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            DrawerLayout drawerLayout = this.activity.binding.drawerLayout;
            // The start-side drawer is the navigation view. Without it an
            // IllegalArgumentException naming gravity LEFT is thrown and the signal is not
            // ignored.
            View drawerView = drawerLayout.findViewById(R.id.navigation_view);
            if (drawerView != null) {
                drawerLayout.openDrawer(drawerView, true);
                return;
            }
            throw new IllegalArgumentException("No drawer view found with gravity LEFT");
        }
    }
}
