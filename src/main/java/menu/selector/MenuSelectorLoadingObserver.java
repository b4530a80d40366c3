/*
 * Mirrors a loading flag onto the view model's loader: shows it on the held activity when the
 * value equals Boolean.TRUE and hides it otherwise.
 */
package menu.selector;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

import runtime.Checks;

public final class MenuSelectorLoadingObserver implements Observer<Object> {
  public final MenuSelectorActivity activity;

  public MenuSelectorLoadingObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void onChanged(Object o) {
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.getViewModel().loader.show(this.activity);
    } else {
      // FALSE and any other value not equal to TRUE hide the loader.
      this.activity.getViewModel().loader.hide();
    }
  }
}
