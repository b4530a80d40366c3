/*
 * Adds each date of a fetched list to the calendar decorator's day set, then redraws the
 * decorators so the marks appear.
 */
package screen;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.calendar.CalendarActivity;

import java.util.Date;
import java.util.List;

import calendar.CalendarDay;
import decorator.CalendarDateDecorator;

/**
 * Puts a dot on each day of the fetched month that has events.
 */
public final class DatesObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public DatesObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        CalendarDateDecorator decorator = this.activity.getDateListDecorator();
        // Nothing is added before the decorator exists or when the list is null.
        if (o == null || decorator == null) {
            return;
        }
        for (Date date : (List<Date>) o) {
            ((List<CalendarDay>) decorator.data).add(CalendarDay.from(date));
        }
        // Redraws once after the whole list is added, not once per date.
        this.activity.mBinding.calendarView.invalidateDecorators();
    }
}
