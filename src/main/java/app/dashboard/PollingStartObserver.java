package app.dashboard;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import java.util.Objects;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class PollingStartObserver<T> implements Observer<T> {
    public final DashboardActivity activity;
    // the running page timer: a new signal replaces it, and it ends with the activity
    public Timer timer;

    public PollingStartObserver(DashboardActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && this.timer != null) {
                this.timer.cancel();
            }
        });
    }

    @Override
    public void onChanged(T t) {
        if (Intrinsics.areEqual((Boolean) t, Boolean.TRUE)) {
            DashboardActivity dashboardActivity = this.activity;
            Objects.requireNonNull(dashboardActivity);
            // The first run is after 1000 ms, then one every 5000 ms on the Timer thread. The
            // Handler is bound to this observer's thread, and the page advance runs there. Each
            // signal starts another Timer in place of the last.
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.timer = new Timer();
            this.timer.schedule(new PollTask(new Handler(), new PagerAdvanceRunnable(dashboardActivity)), 1000L, 5000L);
        }
    }
}
