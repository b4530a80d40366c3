package decorator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calendar.CalendarDay;

/**
 * Stand-in for the calendar decorator that goes with com.calendar.view.MaterialCalendarView (the
 * calendar library is not served). type 0 marks today (bold), 1 the selected day (a filled
 * circle), 2 every day in dates (a dot under the number).
 */
public class CalendarDateDecorator {
    public static final int TODAY = 0;
    public static final int SELECTED = 1;
    public static final int DOTS = 2;

    public final int type;
    public CalendarDay selectedDay;
    public final List<CalendarDay> dates = new ArrayList<>();
    private final float density;

    public CalendarDateDecorator(Context context, int type) {
        this.type = type;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public boolean shouldDecorate(CalendarDay day) {
        switch (type) {
            case TODAY: return day.equals(CalendarDay.today());
            case SELECTED: return day.equals(selectedDay);
            default: return dates.contains(day);
        }
    }

    /** Called by the view for each shown day this decorator accepts. */
    public void decorate(TextView cell) {
        if (type == TODAY) {
            cell.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (type == SELECTED) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#1B5E20"));
            cell.setBackground(circle);
            cell.setTextColor(Color.WHITE);
        } else {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#F9A825"));
            int size = Math.round(5 * density);
            dot.setSize(size, size);
            dot.setBounds(0, 0, size, size);
            cell.setCompoundDrawables(null, null, null, dot);
        }
    }
}
