/*
 * Declares the food screen's views and its bound FoodViewModel for an implementation to fill. The
 * constructor stores the views it receives in final fields, and setViewModel is left abstract. The
 * view model field starts null and is not assigned here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calendar.view.MaterialCalendarView;
import com.obnenix.myplant.ui.module.food.FoodViewModel;

/**
 * Base binding for the food screen. It holds the calendar, the pull-to-refresh list and the empty
 * view, plus loaderBinding and toolbarBinding, which have different binding types.
 */
public abstract class FoodBinding extends ViewDataBinding {
  public final MaterialCalendarView calendarView;

  public final ItemIconTitleBaseBinding loaderBinding;

  public final AbstractItemIconTitleBinding emptyView;

  public final LayoutToolbarBinding toolbarBinding;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public FoodViewModel viewModel;

  /**
   * Seven views arrive in a fixed order, and dateLabel is the only one not kept in a field.
   */
  public FoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView calendarView, View dateLabel, ItemIconTitleBaseBinding loaderBinding,
      AbstractItemIconTitleBinding emptyView, LayoutToolbarBinding toolbarBinding,
      SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.loaderBinding = loaderBinding;
    this.emptyView = emptyView;
    this.toolbarBinding = toolbarBinding;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(FoodViewModel viewModel);
}
