package menu.selector;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

import runtime.Checks;

public final class ResultObserver implements Observer<Object> {
  public final MenuSelectorActivity activity;

  public ResultObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void onChanged(Object o) {
    // On TRUE the activity finishes with result code -1, which is Activity.RESULT_OK.
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.setResult(-1);
      this.activity.finish();
    }
  }
}
