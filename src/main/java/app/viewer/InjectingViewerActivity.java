/*
 * Base activity that creates its injection component lazily and injects itself into it. On first
 * use, generatedComponent creates one ActivityComponentManager under a lock and then delegates to
 * it. onCreate injects before running the base activity's creation. The default ViewModel factory
 * comes from ViewModelFactoryProvider, with the inherited factory as the fallback.
 */
package app.viewer;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import hilt.managers.ActivityComponentManager;

import hilt.internal.GeneratedComponentManager;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

import viewmodel.ViewModelFactoryProvider;

public abstract class InjectingViewerActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the unlocked first check in generatedComponent see a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads racing past the first check still
                // create only one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ViewerInjector) generatedComponent()).inject((DocumentViewerActivity) this);
        // Injection runs first, so injected fields are set before the base class's onCreate runs.
        // The cast fails with ClassCastException for any subclass that is not
        // DocumentViewerActivity.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factoryProvider = ViewModelFactoryProvider.getActivityFactory(this);
        // A null result from the provider falls back to the inherited factory.
        return factoryProvider != null ? factoryProvider : super.getDefaultViewModelProviderFactory();
    }
}
