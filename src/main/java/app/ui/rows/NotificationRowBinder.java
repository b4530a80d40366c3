/*
 * Inflates one notification row per item, binds its NotificationDTO and makes the row root report
 * taps through a NotificationClickListener. Setting a new listener on each bind keeps a recycled
 * row from reporting the notification it showed earlier.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.NotificationDTO;

import app.ui.adapter.BaseRowAdapter;
import app.databinding.BaseNotificationItemBinding;

public final class NotificationRowBinder extends BaseRowAdapter<NotificationDTO, BaseNotificationItemBinding> {
    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return BaseNotificationItemBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        BaseNotificationItemBinding rowItemNotificationBinding = (BaseNotificationItemBinding) viewDataBinding;
        NotificationDTO notificationDTO = (NotificationDTO) obj;
        rowItemNotificationBinding.setNotification(notificationDTO);
        // The binding's root view is the whole row, so a tap on any part of it counts.
        rowItemNotificationBinding.getRoot().setOnClickListener(new NotificationClickListener(this, notificationDTO));
    }
}
