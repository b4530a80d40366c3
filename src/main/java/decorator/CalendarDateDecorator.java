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
 * Marks days on the calendar view: type 0 today (bold), 1 the selected day held in data (a filled
 * circle), 2 every day in the list that data holds (a dot under the number).
 */
public class CalendarDateDecorator {
    public static final int TODAY = 0;
    public static final int SELECTED = 1;
    public static final int DOTS = 2;

    public final int type;
    public Object data;
    private final float density;

    public CalendarDateDecorator(Context context, int type) {
        this.type = type;
        this.data = type == DOTS ? new ArrayList<CalendarDay>() : null;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public CalendarDay getSelectedDay() {
        return (CalendarDay) data;
    }

    public void setSelectedDay(CalendarDay day) {
        data = day;
    }

    public boolean shouldDecorate(CalendarDay day) {
        switch (type) {
            case TODAY: return day.equals(CalendarDay.today());
            case SELECTED: return day.equals(data);
            default: return ((List<?>) data).contains(day);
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
