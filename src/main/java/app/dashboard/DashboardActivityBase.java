/*
 * Base for the dashboard activity. It builds its Hilt activity component lazily, injects the
 * activity before the superclass onCreate runs, and supplies a view-model factory.
 * generatedComponent uses double-checked locking: it reads the volatile component field, then
 * checks again under lock. This means only one ActivityComponentManager is created, even when
 * calls overlap.
 */
package app.dashboard;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import hilt.internal.GeneratedComponentManager;
import hilt.managers.ActivityComponentManager;

import viewmodel.ViewModelFactoryProvider;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

public abstract class DashboardActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager component;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((DashboardInjector) generatedComponent()).inject((DashboardActivity) this);
        // Injection runs first, so injected fields are already set when the superclass setup runs.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory provideFactory = ViewModelFactoryProvider.getActivityFactory(this);
        // Falls back to the framework default when the provider returns null for this activity.
        return provideFactory != null ? provideFactory : super.getDefaultViewModelProviderFactory();
    }
}
