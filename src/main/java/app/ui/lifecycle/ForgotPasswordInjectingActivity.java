package app.ui.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.password.ForgotPasswordActivity;

/**
 * The double-checked lock in d() needs componentManager to be volatile. Without it, another thread
 * could see a partly built manager.
 */
public abstract class ForgotPasswordInjectingActivity extends BaseActivity implements cd.b_2<Object> {
    public final Object componentLock;
    public volatile ad.a_2 componentManager;

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object d() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ad.a_2(this);
                }
            }
        }

        return componentManager.d();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when the base
     * onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ForgotPasswordInjector)d()).inject((ForgotPasswordActivity)this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = zc.a_2.a(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public ForgotPasswordInjectingActivity() {
        // The lock is created in the constructor, so it exists before any call to d().
        componentLock = new Object();
    }
}
