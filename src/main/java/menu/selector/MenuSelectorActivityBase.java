/*
 * Base for MenuSelectorActivity that lazily creates a single ActivityComponentManager, uses its
 * component to inject the activity at the start of onCreate, and prefers the activity factory from
 * ViewModelFactoryProvider when view models are created.
 */
package menu.selector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import hilt.managers.ActivityComponentManager;
import hilt.internal.GeneratedComponentManager;
import com.obnenix.myplant.ui.base.BaseActivity;
import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;
import viewmodel.ViewModelFactoryProvider;

public abstract class MenuSelectorActivityBase
    extends BaseActivity
    implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked first check skip the lock once
    // set, and the second check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((MenuSelectorInjector) generatedComponent()).inject((MenuSelectorActivity) this);
    // Injection has already happened here, so injected fields are set while the superclass
    // onCreate runs.
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = ViewModelFactoryProvider.getActivityFactory(this);
    // A null factory falls back to the framework default.
    if (factory != null) {
      return factory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }
}
