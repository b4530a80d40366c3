package groupmenu;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.group.GroupMenuActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the error dialog when the view model signals it.
 */
public final class ErrorObserver implements Observer<Object> {
  public final GroupMenuActivity activity;

  public ErrorObserver(GroupMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.dismissErrorDialog();
    }
  }
}
