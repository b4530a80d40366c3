package listener;

import calendar.CalendarDay;
import com.calendar.view.MaterialCalendarView;

/** Stand-in for the calendar library's date-selected callback (see com.calendar.view.MaterialCalendarView). */
public interface OnDateChangedListener {
    void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
