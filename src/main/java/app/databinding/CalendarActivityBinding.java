/*
 * Declares the views of the calendar screen's binding and its view-model slot, and leaves the
 * binding writes to the concrete subclass. The includes appear as their own binding types rather
 * than as plain views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calendar.view.MaterialCalendarView;
import com.obnenix.myplant.ui.module.calendar.CalendarViewModel;

/**
 * Base binding of the calendar screen (activity_calendar): the calendar, the day's rows and the
 * toolbar, loader and no-result includes.
 */
public abstract class CalendarActivityBinding extends ViewDataBinding {
    public final MaterialCalendarView calendarView;
    public final View divider;
    public final IconTitleBinding loaderLayout;
    public final ItemSimpleBaseBinding noResultLayout;
    public final LayoutToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;
    /**
     * Protected so the subclass's setViewModel can assign it; getViewModel returns it as is.
     */
    protected CalendarViewModel mViewModel;

    public CalendarActivityBinding(Object bindingComponent, View root, int localFieldCount, MaterialCalendarView calendarView,
                                   View divider, IconTitleBinding loaderLayout, ItemSimpleBaseBinding noResultLayout,
                                   LayoutToolbarBinding layoutToolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.divider = divider;
        this.loaderLayout = loaderLayout;
        this.noResultLayout = noResultLayout;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

    /**
     * Null before setViewModel is called, or after it is called with null.
     */
    @Nullable
    public CalendarViewModel getViewModel() {
        return mViewModel;
    }
}
