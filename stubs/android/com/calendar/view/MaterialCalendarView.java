/*
 * Most setters rebuild the whole grid through render. Render draws rows of seven cells from the
 * Sunday on or before the page start and keeps adding rows while the month is unchanged; week mode
 * draws one row. Days outside the month are blank cells with no decorators or tap handler unless
 * showOtherDates is non-zero. A tap is ignored when selectionMode is 0; otherwise it stores the
 * day, redraws and calls the date listener with selected true. setSelectionMode itself does not
 * redraw.
 */
package com.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import calendar.CalendarDay;
import decorator.CalendarDateDecorator;
import listener.OnDateChangedListener;
import listener.OnMonthChangedListener;

/**
 * Stand-in for the month/week calendar widget the app imports (its library is not served here).
 * A small working view: a header with the page title and previous/next arrows, then a grid of day
 * cells (a whole month, or one week in week mode) starting on Sunday; a tap selects one day
 * (selection mode 1), each decorator marks the days it accepts, and paging reports the first day
 * of the new page to the month listener. Only the members the app calls are here.
 */
public class MaterialCalendarView extends LinearLayout {
    private final List<CalendarDateDecorator> decorators = new ArrayList<>();
    private final TextView titleView;
    private final LinearLayout grid;
    private OnDateChangedListener dateListener;
    private OnMonthChangedListener monthListener;
    private boolean weekMode;
    private int selectionMode = 1;
    private int showOtherDates = 0;
    private CalendarDay selectedDate;
    private CalendarDay currentDate = CalendarDay.today();
    private CalendarDay pageStart;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "\u2039", -1);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(arrow(context, "\u203A", 1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pageStart = startOfPage(currentDate);
        render();
    }

    private TextView arrow(Context context, String text, int step) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(22);
        arrow.setOnClickListener(v -> page(step));
        return arrow;
    }

    public void showWeekMode() {
        weekMode = true;
        pageStart = startOfPage(currentDate);
        render();
    }

    public void showMonthMode() {
        weekMode = false;
        pageStart = startOfPage(currentDate);
        render();
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public int getShowOtherDates() {
        return showOtherDates;
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        render();
    }

    public void addDecorator(CalendarDateDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }

    public void setSelectedDate(CalendarDay day) {
        this.selectedDate = day;
        render();
    }

    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    /** Shows the page holding day; the month listener hears of it only if the page changes. */
    public void setCurrentDate(CalendarDay day) {
        currentDate = day;
        show(startOfPage(day));
    }

    private void page(int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pageStart.getDate());
        calendar.add(weekMode ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, step);
        currentDate = CalendarDay.from(calendar.getTime());
        show(currentDate);
    }

    private void show(CalendarDay start) {
        boolean changed = !start.equals(pageStart);
        pageStart = start;
        render();
        if (changed && monthListener != null) {
            monthListener.onMonthChanged(this, pageStart);
        }
    }

    private CalendarDay startOfPage(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day.getDate());
        if (weekMode) {
            calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return CalendarDay.from(calendar.getTime());
    }

    private void render() {
        if (pageStart == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pageStart.getDate());
        int month = calendar.get(Calendar.MONTH);
        titleView.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
        grid.removeAllViews();
        // back to the Sunday on or before the page's first day
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        do {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                CalendarDay day = CalendarDay.from(calendar.getTime());
                boolean inPage = weekMode || calendar.get(Calendar.MONTH) == month;
                row.addView(cell(day, inPage || showOtherDates != 0), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                calendar.add(Calendar.DATE, 1);
            }
            grid.addView(row);
        } while (!weekMode && calendar.get(Calendar.MONTH) == month);
    }

    private View cell(CalendarDay day, boolean shown) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        if (!shown) return cell;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day.getDate());
        cell.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        cell.setTextColor(Color.BLACK);
        for (CalendarDateDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(cell);
        }
        cell.setOnClickListener(v -> {
            if (selectionMode == 0) return;
            selectedDate = day;
            render();
            if (dateListener != null) dateListener.onDateChanged(this, day, true);
        });
        return cell;
    }
}
