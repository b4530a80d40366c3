/*
 * Reports a tap on a notification row by passing the bound NotificationDTO to the owning
 * NotificationRowBinder's click callback. The callback is fetched on every tap rather than at bind
 * time, so it may be set or swapped later, and taps are dropped while it is null.
 */
package app.ui.rows;

import android.view.View;

import com.obnenix.myplant.data.model.NotificationDTO;

import kotlin.jvm.functions.Function1;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationRowBinder binder;
    public final NotificationDTO notification;

    public NotificationClickListener(NotificationRowBinder notificationRowBinder, NotificationDTO notificationDTO) {
        this.binder = notificationRowBinder;
        this.notification = notificationDTO;
    }

    @Override
    public final void onClick(View view) {
        NotificationRowBinder notificationRowBinder = this.binder;
        NotificationDTO notificationDTO = this.notification;
        Function1 itemClickCallback = notificationRowBinder.itemClickCallback;
        if (itemClickCallback != null) {
            itemClickCallback.invoke(notificationDTO);
        }
    }
}
