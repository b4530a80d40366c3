package screen;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.calendar.CalendarActivity;

/**
 * Dismisses the error dialog when the view model signals it.
 */
public final class ErrorObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public ErrorObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (Boolean.TRUE.equals(o)) {
            this.activity.dismissErrorDialog();
        }
    }
}
