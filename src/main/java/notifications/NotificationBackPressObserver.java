package notifications;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notification.NotificationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Goes back (which clears the stored notifications) when the toolbar's back icon is tapped.
 */
public final class NotificationBackPressObserver<T> implements Observer<Object> {
    public final NotificationActivity activity;

    public NotificationBackPressObserver(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onChanged(Object o) {
        // Only TRUE triggers back navigation; any other value is ignored.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.onBackPressed();
        }
    }
}
