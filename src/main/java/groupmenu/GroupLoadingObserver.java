/*
 * Drives the view model's loader from a Boolean: TRUE shows it on this activity, while false and
 * null hide it.
 */
package groupmenu;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.group.GroupMenuActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loader while the sub-menus load and hides it after.
 */
public final class GroupLoadingObserver implements Observer<Object> {
  public final GroupMenuActivity activity;

  public GroupLoadingObserver(GroupMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    // A non-Boolean value fails the cast here, before either branch runs.
    if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.getViewModel().loader.show(this.activity);
    } else {
      this.activity.getViewModel().loader.hide();
    }
  }
}
