package menu.selector;

import androidx.lifecycle.t_2;

import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

import runtime.Checks;

public final class BackPressObserver<T> implements t_2 {
  public final MenuSelectorActivity activity;

  public BackPressObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void d(Object o) {
    // Only TRUE triggers back navigation; any other value is ignored.
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.onBackPressed();
    }
  }
}
