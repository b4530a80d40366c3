/*
 * Opens the calendar screen when a list type is emitted, for the menu currently selected in the
 * dashboard's view model. A null emission is ignored. A non-null one needs a selected menu; it
 * passes that menu, the list type and the menu adapter's items to the calendar launcher.
 */
package app.dashboard;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.ListTypeDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.ui.module.calendar.CalendarActivity;
import com.obnenix.myplant.ui.module.dashboard.DashboardActivity;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class CalendarObserver<T> implements Observer<T> {
    public final DashboardActivity activity;

    public CalendarObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        ListTypeDTO listTypeDTO = (ListTypeDTO) t;
        if (listTypeDTO != null) {
            DashboardActivity dashboardActivity = this.activity;
            MenuDTO menu = dashboardActivity.getViewModel().selectedMenu.getValue();
            // A list type with no selected menu is treated as an error: throwNpe raises a
            // NullPointerException, so the throw after it is never reached.
            if (menu == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The calendar screen gets the same item list the dashboard's menu adapter holds.
            CalendarActivity.Companion.start(dashboardActivity, menu, listTypeDTO, this.activity.getViewModel().menuAdapter.items);
        }
    }
}
