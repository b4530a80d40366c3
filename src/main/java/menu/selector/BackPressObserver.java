/*
 * LiveData observer that calls the held MenuSelectorActivity's onBackPressed when Checks.areEqual
 * reports the emitted value equal to Boolean.TRUE; otherwise nothing happens.
 */
package menu.selector;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

import runtime.Checks;

public final class BackPressObserver implements Observer<Object> {
  public final MenuSelectorActivity activity;

  public BackPressObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void onChanged(Object o) {
    // The cast means a non-Boolean value throws ClassCastException before the comparison runs.
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.onBackPressed();
    }
  }
}
