package app.dashboard;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import java.util.Objects;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class PollingStartObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public PollingStartObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            DashboardActivity dashboardActivity = this.activity;
            int noRequest = DashboardActivity.NO_REQUEST;
            Objects.requireNonNull(dashboardActivity);
            // The first run is after 1000 ms, then one every 5000 ms on the Timer thread. The
            // Handler is bound to this observer's thread, and the page advance runs there. Each
            // signal starts another Timer.
            new Timer().schedule(new PollTask(new Handler(), new PagerAdvanceRunnable(dashboardActivity)), 1000L, 5000L);
        }
    }
}
