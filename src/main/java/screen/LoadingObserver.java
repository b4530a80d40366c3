package screen;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.calendar.CalendarActivity;

/**
 * Shows the loader while the day's rows load or a picked document downloads.
 */
public final class LoadingObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public LoadingObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        // TRUE shows the loader and any other value hides it.
        if (Boolean.TRUE.equals(o)) {
            this.activity.getViewModel().loader.show(this.activity);
        } else {
            this.activity.getViewModel().loader.hide();
        }
    }
}
