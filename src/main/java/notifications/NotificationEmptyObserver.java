package notifications;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notification.NotificationActivity;
import com.obnenix.myplant.ui.module.notification.NotificationViewModel;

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
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            NotificationViewModel viewModel = this.activity.getViewModel();
            viewModel.notificationAdapter.clear();
            viewModel.loadingState.setValue(false);
        }
    }
}
