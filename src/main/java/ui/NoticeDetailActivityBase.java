/*
 * Gives NoticeDetailActivity one activity component, made on first use, and routes both its
 * injection and its default view model factory through that same component. onCreate injects
 * before calling up, and the factory lookup reaches generatedComponent again through
 * ViewModelFactoryProvider, so whichever of the two runs first creates the manager.
 */
package ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

import hilt.internal.GeneratedComponentManager;
import hilt.managers.ActivityComponentManager;

import viewmodel.ViewModelFactoryProvider;

/**
 * Injects NoticeDetailActivity from its activity component and gives it the component's view model factory.
 */
public abstract class NoticeDetailActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so a thread that reads it as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the locked
        // test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected fields are set before the base onCreate runs.
        ((NoticeDetailInjector) generatedComponent()).inject((NoticeDetailActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactoryProvider.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
