package groupmenu;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.ui.module.calendar.CalendarActivity;
import com.obnenix.myplant.ui.module.group.GroupMenuActivity;

/**
 * Opens the calendar for a calendar sub-menu, with the group's menus as the calendar's menu list.
 */
public final class GroupTypeObserver implements Observer<ListTypeDTO> {
  public final GroupMenuActivity activity;

  public GroupTypeObserver(GroupMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(ListTypeDTO listTypeDTO) {
    if (listTypeDTO != null) {
      CalendarActivity.Companion.start(this.activity, this.activity.getViewModel().menu.getValue(), listTypeDTO, this.activity.getViewModel().menuAdapter.items);
    }
  }
}
