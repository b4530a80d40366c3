/*
 * Rebuilds the notification list from the local database. On TRUE it reads every stored
 * notification through the repository's DAO, gives them to the adapter, and sets the
 * has-notifications flag from whether any rows came back.
 */
package notifications;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.NotificationDTO;
import com.obnenix.myplant.ui.module.notification.NotificationActivity;
import com.obnenix.myplant.ui.module.notification.NotificationViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the stored notifications into the list again when the refresh event is TRUE.
 */
public final class NotificationRefreshObserver<T> implements Observer<Object> {
    public final NotificationActivity activity;

    public NotificationRefreshObserver(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            NotificationViewModel viewModel = this.activity.getViewModel();
            // getAll returns the rows directly, so the database is read synchronously on the
            // thread that delivers the LiveData change.
            List<NotificationDTO> list = viewModel.plantRepository.getDatabaseDao().getAll();
            viewModel.notificationAdapter.setItems(list);
            // Zero rows lower the flag; one or more rows raise it.
            viewModel.hasNotifications.setValue(!list.isEmpty());
        }
    }
}
