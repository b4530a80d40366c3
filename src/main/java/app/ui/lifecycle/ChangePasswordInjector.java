/*
 * Contract for injecting the dependencies of a ChangePasswordActivity.
 */
package app.ui.lifecycle;

import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;

public interface ChangePasswordInjector {
    void inject(ChangePasswordActivity activity);
}
