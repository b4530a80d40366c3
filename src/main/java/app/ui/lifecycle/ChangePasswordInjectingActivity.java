package app.ui.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import hilt.internal.GeneratedComponentManager;
import hilt.managers.ActivityComponentManager;

import viewmodel.ViewModelFactoryProvider;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;

public abstract class ChangePasswordInjectingActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock;
    /**
     * The double-checked lock in generatedComponent() needs this field to be volatile. Without it, another thread
     * could see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are already set when the base
     * onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ChangePasswordInjector)generatedComponent()).inject((ChangePasswordActivity)this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactoryProvider.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public ChangePasswordInjectingActivity() {
        // The lock is created in the constructor, so it exists before any call to generatedComponent().
        componentLock = new Object();
    }
}
