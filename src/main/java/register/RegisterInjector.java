package register;

import com.obnenix.myplant.ui.module.register.RegisterActivity;

/**
 * The activity component is cast to this in BaseRegisterActivity.onCreate, before super.onCreate.
 */
public interface RegisterInjector {
    void inject(RegisterActivity activity);
}
