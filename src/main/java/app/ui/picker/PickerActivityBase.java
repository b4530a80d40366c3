/*
 * Base for PickerActivity that builds its dependency component lazily and injects the activity in
 * onCreate. generatedComponent uses double-checked locking on a volatile field, so concurrent
 * first calls still create one manager. The default ViewModel factory comes from
 * ViewModelFactoryProvider, or from the superclass when that returns null.
 */
package app.ui.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import hilt.managers.ActivityComponentManager;

import hilt.internal.GeneratedComponentManager;

import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.picker.PickerActivity;

import viewmodel.ViewModelFactoryProvider;

public abstract class PickerActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  // Generated Component
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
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
    ((PickerInjector) generatedComponent()).inject(((PickerActivity) this));
    // Injection happens just above, so injected fields are already set when the base class's
    // onCreate runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory providerFactory = ViewModelFactoryProvider.getActivityFactory(this);
    return providerFactory != null ? providerFactory : super.getDefaultViewModelProviderFactory();
  }
}
