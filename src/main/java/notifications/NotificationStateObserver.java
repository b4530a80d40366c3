package notifications;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notification.NotificationActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loader while a notification's notice is fetched.
 */
public final class NotificationStateObserver<T> implements Observer<Object> {
    public final NotificationActivity activity;

    public NotificationStateObserver(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onChanged(Object o) {
        // TRUE shows the loader and any other value hides it.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            this.activity.getViewModel().loader.show(this.activity);
        } else {
            this.activity.getViewModel().loader.hide();
        }
    }
}
