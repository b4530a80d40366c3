/*
 * Shows a calendar for one menu and the food list of the chosen day, with FoodViewModel holding
 * the state. start passes the menu and list type as extras, and onCreate copies them into the view
 * model. onCreate then picks week or month mode from the list type, adds the today, dots and
 * selected decorators, selects today and loads the dots. Tapping a date goes through selectDay,
 * which moves the selected mark, stores the day in the view model and reloads the first page of
 * that day's food. Moving to another week or month only refetches the dots for the new range.
 */
package com.obnenix.myplant.ui.module.food

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import calendar.CalendarDay
import com.calendar.view.MaterialCalendarView
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import food.FoodActivityBase
import app.databinding.FoodBinding
import decorator.CalendarDateDecorator
import listener.OnDateChangedListener
import listener.OnMonthChangedListener
import observer.DotDatesObserver
import observer.ErrorObserver
import observer.LeftImageActionObserver
import observer.LeftImageSelectionObserver
import observer.StatusObserver
import observer.SuccessObserver
import ui.LoadingObserver

class FoodActivity : FoodActivityBase() {

    companion object {
        fun start(
            activity: Activity, menu: MenuDTO?, listType: ListTypeDTO?
        ) {

            // Both extras may be null here, but onCreate casts them to non-null types, so callers
            // must pass both a menu and a list type.
            val intent = Intent(activity, FoodActivity::class.java).apply {
                putExtra("menu_data", menu)
                putExtra("list_type_data", listType)
            }
            activity.startActivity(intent)
        }
    }

    val viewModel: FoodViewModel by viewModels()
    lateinit var mBinding: FoodBinding
    var dateListDecorator: CalendarDateDecorator? = null
    private var selectedDecorator: CalendarDateDecorator? = null

    private val onMonthChangedListener = object : OnMonthChangedListener {
        override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay) {
            // Stores the day the widget reports, so fetchDots builds its range around the newly
            // shown week or month. The food list and the selected mark stay as they were.
            viewModel.selectedDay = date
            viewModel.fetchDots()
        }

    }

    private val onDateChangedListener = object : OnDateChangedListener {
        override fun onDateChanged(
            widget: MaterialCalendarView?, calendarDay: CalendarDay, selected: Boolean
        ) {
            selectDay(calendarDay)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()

        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.errorMessage.observe(this, ErrorObserver(this))
        viewModel.successMessage.observe(this, SuccessObserver(this))
        viewModel.dotDates.observe(this, DotDatesObserver(this))
        viewModel.leftImageAction.observe(this, LeftImageActionObserver(this))
        viewModel.leftImageSelection.observe(this, LeftImageSelectionObserver(this))
        viewModel.statusMessage.observe(this, StatusObserver(this))

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_food)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(viewModel)


        // These must be set before fetchDots or selectDay runs, since both read the lateinit menu
        // and list type.
        viewModel.mMenuDTO = intent.getParcelableExtra<Parcelable>("menu_data") as MenuDTO
        viewModel.listType = intent.getParcelableExtra<Parcelable>("list_type_data") as ListTypeDTO
        // A calendarType equal to "week", ignoring case, gives week mode. Any other value, null
        // included, gives month mode.
        viewModel.isWeekView = "week".equals(viewModel.listType.calendarType, true)
        viewModel.title.value = viewModel.mMenuDTO.text
        selectedDecorator = CalendarDateDecorator(this, CalendarDateDecorator.SELECTED)
        dateListDecorator = CalendarDateDecorator(this, CalendarDateDecorator.DOTS)

        if (viewModel.isWeekView) {
            mBinding.calendarView.showWeekMode()
        } else {
            mBinding.calendarView.showMonthMode()
        }
        mBinding.calendarView.selectionMode = 1
        mBinding.calendarView.showOtherDates = 0
        mBinding.calendarView.addDecorator(
            CalendarDateDecorator(
                this, CalendarDateDecorator.TODAY
            )
        )
        mBinding.calendarView.addDecorator(dateListDecorator)
        mBinding.calendarView.addDecorator(selectedDecorator)
        mBinding.calendarView.setOnDateChangedListener(onDateChangedListener)
        mBinding.calendarView.setOnMonthChangedListener(onMonthChangedListener)

        // Selecting today also fetches the first page of today's food. fetchDots then loads the
        // dots for the range that holds today, because selectDay has just stored today in the view
        // model.
        selectDay(CalendarDay.today())
        viewModel.fetchDots()
    }

    /**
     * Moves the selected mark to day, makes it the calendar's current date and restarts the food
     * list. page is reset to 0, so fetchFoodsBlock replaces the rows instead of appending to them.
     */
    fun selectDay(day: CalendarDay) {
        selectedDecorator?.apply {
            selectedDay = CalendarDay.from(day.date)
        }
        mBinding.calendarView.setSelectedDate(day)
        mBinding.calendarView.currentDate = day
        // Redraws the decorators so that the new selectedDay of selectedDecorator shows on the
        // calendar.
        mBinding.calendarView.invalidateDecorators()
        // Stored before fetchFoods, which formats this day into its request.
        viewModel.selectedDay = day

        viewModel.page = 0
        viewModel.fetchFoods()
    }

}
