/*
 * Closes the held MenuSelectorActivity with a success result when the observed value equals
 * Boolean.TRUE; any other value leaves it open.
 */
package menu.selector;

import android.app.Activity;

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
    // On TRUE the activity finishes with RESULT_OK.
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      // The result is set before finish so it reaches the caller that started this activity for a
      // result.
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
    }
  }
}
