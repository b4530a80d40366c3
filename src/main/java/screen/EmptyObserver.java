package screen;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.calendar.CalendarActivity;
import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * With no menus chosen for the calendar yet, opens the menu selector on the dashboard's menus;
 * its result (request 5) brings the calendar up to date.
 */
public final class EmptyObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public EmptyObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            Intent intent = new Intent(this.activity, MenuSelectorActivity.class);
            intent.putParcelableArrayListExtra("menu_list_data", this.activity.getViewModel().getMenuList());
            this.activity.startActivityForResult(intent, 5);
        }
    }
}
