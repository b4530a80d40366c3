/*
 * Tells the held MenuSelectorActivity to dismiss its error dialog when Checks.areEqual reports the
 * observed value equal to Boolean.TRUE; otherwise the dialog is left alone.
 */
package menu.selector;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

import runtime.Checks;

public final class ErrorDismissObserver implements Observer<Object> {
  public final MenuSelectorActivity activity;

  public ErrorDismissObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void onChanged(Object o) {
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.dismissErrorDialog();
    }
  }
}
