/*
 * Contract for injecting the dependencies of a ForgotPasswordActivity.
 */
package app.ui.lifecycle;

import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;

public interface ForgotPasswordInjector {
    void inject(ForgotPasswordActivity activity);
}
