/*
 * Holds the notification activity and, on a TRUE event, removes every row from the view model's
 * adapter and lowers its has-notifications flag.
 */
package notifications;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notification.NotificationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Empties the list when the empty event is TRUE; the empty text then shows.
 */
public final class NotificationEmptyObserver<T> implements Observer<Object> {
    public final NotificationActivity activity;

    public NotificationEmptyObserver(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onChanged(Object o) {
        // FALSE or null does nothing. The list is refilled only by the refresh observer.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.getViewModel().notificationAdapter.clear();
            // Set after clearing, so the flag agrees with the adapter's now empty contents.
            this.activity.getViewModel().hasNotifications.setValue(false);
        }
    }
}
