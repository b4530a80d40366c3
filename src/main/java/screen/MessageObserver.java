package screen;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.calendar.CalendarActivity;

/**
 * Shows a message of the calendar as a toast, as the screen's other messages are shown.
 */
public final class MessageObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public MessageObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        Toast.makeText(this.activity, (String) o, Toast.LENGTH_SHORT).show();
    }
}
