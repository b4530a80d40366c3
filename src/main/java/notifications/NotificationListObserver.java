/*
 * Holds the notification activity and passes each non-null notice published to it to
 * NoticeDetailActivity's launcher, with that activity as the launching context.
 */
package notifications;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;
import com.obnenix.myplant.ui.module.notification.NotificationActivity;

/**
 * Opens the notice detail of a tapped notification once its notice is fetched.
 */
public final class NotificationListObserver<T> implements Observer<Object> {
    public final NotificationActivity activity;

    public NotificationListObserver(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onChanged(Object o) {
        // A null value opens nothing. Any other value is cast to LeftImageDTO, so a value of
        // another type would throw.
        if (o != null) {
            NoticeDetailActivity.Companion.launch(this.activity, (LeftImageDTO) o);
        }
    }
}
