/*
 * Calls the group menu screen's onBackPressed each time the observed value is TRUE; false and null
 * are ignored, and a non-Boolean value fails the cast.
 */
package groupmenu;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.group.GroupMenuActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Goes back when the view model asks for it.
 */
public final class GroupBackPressObserver implements Observer<Object> {
  public final GroupMenuActivity activity;

  public GroupBackPressObserver(GroupMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
      this.activity.onBackPressed();
    }
  }
}
