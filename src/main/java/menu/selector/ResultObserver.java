package menu.selector;

import androidx.lifecycle.t_2;

import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

import runtime.Checks;

public final class ResultObserver<T> implements t_2 {
  public final MenuSelectorActivity activity;

  public ResultObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void d(Object o) {
    // On TRUE the activity finishes with result code -1, which is Activity.RESULT_OK.
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.setResult(-1);
      this.activity.finish();
    }
  }
}
