package notifications;

import com.obnenix.myplant.ui.module.notification.NotificationActivity;

/**
 * The activity component is cast to this in NotificationInjectingActivity.onCreate, before super.onCreate.
 */
public interface NotificationInjector {
    void inject(NotificationActivity activity);
}
