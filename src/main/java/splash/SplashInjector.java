package splash;

import com.obnenix.myplant.ui.module.splash.SplashActivity;

/**
 * The activity component is cast to this in SplashBaseActivity.onCreate, before super.onCreate.
 */
public interface SplashInjector {
    void inject(SplashActivity activity);
}
