package notifications;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notification.NotificationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the keyboard when the message event is TRUE, as the other screens do.
 */
public final class NotificationMessageObserver<T> implements Observer<Object> {
    public final NotificationActivity activity;

    public NotificationMessageObserver(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.hideKeyboard();
        }
    }
}
