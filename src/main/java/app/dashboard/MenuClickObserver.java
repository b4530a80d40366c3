/*
 * Sends a clicked list type to a detail screen for the selected menu. Only id 1 is handled. An
 * empty calendar type opens the notice screen, and any other calendar type opens the food screen.
 * Other ids and null emissions do nothing.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;
import com.obnenix.myplant.ui.module.food.FoodActivity;
import com.obnenix.myplant.ui.module.notice.NoticeActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class MenuClickObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public MenuClickObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        ListTypeDTO listTypeDTO = (ListTypeDTO) t;
        if (listTypeDTO != null) {
            // Example: id 1 with calendarType "" goes to NoticeActivity, id 1 with "x" goes to
            // FoodActivity, and id 2 is ignored.
            if (listTypeDTO.getId() == 1) {
                // Calling length() here means calendarType must not be null for id 1.
                if (listTypeDTO.getCalendarType().length() == 0) {
                    DashboardActivity dashboardActivity = this.activity;
                    MenuDTO menu = dashboardActivity.getViewModel().selectedMenu.getValue();
                    if (menu != null) {
                        NoticeActivity.Companion.start(dashboardActivity, menu, listTypeDTO);
                        return;
                    } else {
                        // A missing selected menu raises a NullPointerException through throwNpe;
                        // the throw after it is never reached.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    DashboardActivity dashboardActivity = this.activity;
                    MenuDTO menu = dashboardActivity.getViewModel().selectedMenu.getValue();
                    if (menu != null) {
                        FoodActivity.Companion.start(dashboardActivity, menu, listTypeDTO);
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        }
    }
}
