package listener;

import calendar.CalendarDay;
import com.calendar.view.MaterialCalendarView;

/** Stand-in for the calendar library's page (month or week) change callback. */
public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
