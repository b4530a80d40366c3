package login;

import com.obnenix.myplant.ui.module.login.LoginActivity;

/**
 * The activity component is cast to this in LoginActivityBase.onCreate, before super.onCreate.
 */
public interface LoginInjector {
    void inject(LoginActivity activity);
}
