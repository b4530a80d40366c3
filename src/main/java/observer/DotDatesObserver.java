/*
 * Converts a list of dates into CalendarDay entries on the food activity's date decorator. It then
 * has the calendar view redraw its decorators so the new dots appear.
 */
package observer;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.food.FoodActivity;

import java.util.Date;
import java.util.List;

import calendar.CalendarDay;
import decorator.CalendarDateDecorator;

/**
 * Puts a dot on each day of the shown week or month that has food.
 */
public final class DotDatesObserver implements Observer<Object> {
    public final FoodActivity activity;

    public DotDatesObserver(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public void onChanged(Object o) {
        CalendarDateDecorator decorator = this.activity.getDateListDecorator();
        // Nothing happens for a null value, or before the activity has a decorator.
        if (o == null || decorator == null) {
            return;
        }
        // Days are appended to the decorator's list, so earlier dots remain and a date already
        // present is added again.
        for (Date date : (List<Date>) o) {
            ((List<CalendarDay>) decorator.data).add(CalendarDay.from(date));
        }
        // Without this call the calendar keeps showing its previous decorations.
        this.activity.mBinding.calendarView.invalidateDecorators();
    }
}
