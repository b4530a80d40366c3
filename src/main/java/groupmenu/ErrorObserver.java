package groupmenu;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the error dialog when the view model signals it (group menu and calendar).
 */
public final class ErrorObserver implements Observer<Object> {
  public final BaseActivity activity;

  public ErrorObserver(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.dismissErrorDialog();
    }
  }
}
