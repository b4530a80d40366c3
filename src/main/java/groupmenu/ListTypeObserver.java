package groupmenu;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.food.FoodActivity;
import com.obnenix.myplant.ui.module.group.GroupMenuActivity;
import com.obnenix.myplant.ui.module.notice.NoticeActivity;

/**
 * Opens the notice list or the food screen for a sub-menu's list type, as the dashboard's
 * MenuClickObserver does: only list id 1 opens anything, an empty calendar type means notices.
 */
public final class ListTypeObserver implements Observer<ListTypeDTO> {
  public final GroupMenuActivity activity;

  public ListTypeObserver(GroupMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(ListTypeDTO listTypeDTO) {
    if (listTypeDTO != null && listTypeDTO.getId() == 1) {
      MenuDTO menu = this.activity.getViewModel().menu.getValue();
      if (listTypeDTO.getCalendarType().length() == 0) {
        NoticeActivity.Companion.start(this.activity, menu, listTypeDTO);
      } else {
        FoodActivity.Companion.start(this.activity, menu, listTypeDTO);
      }
    }
  }
}
