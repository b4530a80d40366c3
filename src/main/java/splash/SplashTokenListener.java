package splash;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.obnenix.myplant.ui.module.splash.SplashActivity;

/**
 * Stores the FCM token that the splash screen asked for as fcm_token.
 */
public final class SplashTokenListener<T> implements OnCompleteListener<T> {
    public final SplashActivity activity;

    public SplashTokenListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<T> task) {
        // A failed request keeps the token stored before.
        if (task.isSuccessful()) {
            activity.getStorage().put("fcm_token", task.getResult());
        }
    }
}
