/*
 * Shows a week or month calendar of notices for the menus chosen in stored preferences, marking
 * days that have entries and loading the rows of the selected day. Callers open it through start,
 * and onCreate reads those extras into the CalendarViewModel before it configures the calendar
 * view. Tapping a day goes through selectDay, which highlights the day and requests its rows.
 * Paging to another month updates currentDay and refetches the dots for that whole month.
 * Observers registered in onCreate turn ViewModel state into loading, messages, previews and
 * opened downloads.
 */
package com.obnenix.myplant.ui.module.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.calendar.jobs.downloadDocumentCoroutine
import app.calendar.jobs.fetchDataCoroutine
import calendar.CalendarDay
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.AttachmentDTO
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.data.model.request.CalendarRequest
import app.databinding.CalendarActivityBinding
import decorator.CalendarDateDecorator
import groupmenu.ErrorObserver
import screen.ActionObserver
import screen.CalendarActivityBase
import screen.DatesObserver
import screen.DownloadedDocumentObserver
import screen.EmptyObserver
import screen.MessageObserver
import screen.PreviewObserver
import ui.LoadingObserver
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.OnDateChangedListener
import listener.OnMonthChangedListener

class CalendarActivity : CalendarActivityBase() {

    companion object {

        /**
         * The three extra keys must match the ones onCreate reads. menuDto and listTypeDto may be
         * null here, but onCreate casts them to non-null types, so a null one makes the new screen
         * throw when it starts.
         */
        fun start(
            activity: Activity,
            menuDto: MenuDTO?,
            listTypeDto: ListTypeDTO?,
            menuList: ArrayList<MenuDTO>
        ) {
            val intent = Intent(activity, CalendarActivity::class.java)
            intent.putExtra("menu_data", menuDto)
            intent.putExtra("list_type_data", listTypeDto)
            intent.putExtra("menu_list_data", menuList)


            activity.startActivity(intent)
        }

        const val DEFAULT_INDEX = 0
    }


    val viewModel: CalendarViewModel by viewModels()

    lateinit var mBinding: CalendarActivityBinding

    var dateListDecorator: CalendarDateDecorator? = null

    private var selectedDayDecorator: CalendarDateDecorator? = null

    // the rows request of the day last selected
    private var dayRequest: Job? = null

    /**
     * On a successful return for request code 5, the dot decorator's data is emptied, today is
     * selected and the dots for currentDay are fetched again, so earlier marks are not left on
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            dateListDecorator?.let { (it.data as MutableList<*>).clear() }
            selectDay(CalendarDay.today())
            viewModel.fetchDots()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()

        viewModel.loading.observe(this, LoadingObserver(this))

        viewModel.message.observe(this, MessageObserver(this))

        viewModel.error.observe(this, ErrorObserver(this))

        viewModel.showEmpty.observe(this, EmptyObserver(this))

        viewModel.dateList.observe(this, DatesObserver(this))

        viewModel.previewItem.observe(this, PreviewObserver(this))

        viewModel.actionItem.observe(this, ActionObserver(this))

        viewModel.event.observe(this, DownloadedDocumentObserver(this))

        // The binding must exist before selectDay runs at the end of onCreate, because selectDay
        // drives the calendar view through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        viewModel.run {
            mMenuDTO = intent.getParcelableExtra<Parcelable>("menu_data") as MenuDTO
            mListTypeDTO = intent.getParcelableExtra<Parcelable>("list_type_data") as ListTypeDTO
            // A missing list extra comes back null, and the cast to List throws. An empty list
            // leaves the ViewModel's existing menuList in place instead of clearing it.
            val menuList =
                intent.getParcelableArrayListExtra<MenuDTO>("menu_list_data") as List<MenuDTO>

            if (menuList.isNotEmpty()) {
                this.menuList.clear()
                this.menuList.addAll(menuList)
            }

            // The match ignores case, so "Week" or "WEEK" also selects week mode. Any other
            // calendarType, including null, gives month mode.
            isWeek =
                "week".equals(
                    mListTypeDTO.calendarType,
                    true
                )

            title.value = mMenuDTO.text

            // With no stored menu ids nothing can be fetched, so the empty state is raised here,
            // and both selectDay and fetchDots below skip their requests.
            if (selectedMenuIds.isEmpty()) {
                showEmpty.value = true
            }
        }

        selectedDayDecorator = CalendarDateDecorator(this, CalendarDateDecorator.SELECTED)

        dateListDecorator = CalendarDateDecorator(this, CalendarDateDecorator.DOTS)

        if (viewModel.isWeek) {
            mBinding.calendarView.showWeekMode()
        } else {
            mBinding.calendarView.showMonthMode()
        }

        mBinding.calendarView.setSelectionMode(1)

        mBinding.calendarView.setShowOtherDates(0)

        mBinding.calendarView.addDecorator(CalendarDateDecorator(this, CalendarDateDecorator.TODAY))

        mBinding.calendarView.addDecorator(dateListDecorator)

        mBinding.calendarView.addDecorator(selectedDayDecorator)

        mBinding.calendarView.setOnDateChangedListener(dateListener)

        mBinding.calendarView.setOnMonthChangedListener(monthListener)

        selectDay(CalendarDay.today())

        viewModel.fetchDots()
    }

    /**
     * Only currentDay follows the page; selectedDay keeps its value. fetchDots then requests the
     * whole month that contains the new date.
     */
    private val monthListener = OnMonthChangedListener { _, date ->
        with(viewModel) {
            currentDay = date

            fetchDots()
        }
    }

    private val dateListener = OnDateChangedListener { _, date: CalendarDay, _ ->
        selectDay(date)
    }

    /**
     * Downloads a document picked from a notice's attachments; DownloadedDocumentObserver then opens it.
     */
    fun downloadDocument(item: AttachmentDTO) {
        viewModel.run {
            // The download is launched in viewModelScope, so it continues across an activity
            // recreation and is cancelled only when the ViewModel is cleared.
            viewModelScope.launch {
                downloadDocumentCoroutine(this@run, item)
            }
        }
    }

    /**
     * The highlight is updated first. The selected decorator takes the day, the view selects it
     * and pages to it, and invalidateDecorators redraws so the old highlight clears.
     */
    fun selectDay(day: CalendarDay) {
        selectedDayDecorator?.data = CalendarDay.from(day.date)
        mBinding.calendarView.setSelectedDate(day)
        mBinding.calendarView.setCurrentDate(day)
        mBinding.calendarView.invalidateDecorators()

        viewModel.run {
            selectedDay = day

            if (selectedMenuIds.isNotEmpty()) {
                val date = selectedDay.date

                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

                // Inside run, this local selectedDay is the formatted string, and for the rest of
                // the block it shadows the ViewModel's CalendarDay property of the same name.
                val selectedDay = simpleDateFormat.format(date)

                // Start and end are the same day, so the request covers one day only. The ids are
                // joined in set iteration order, so ids 3 and 7 give menuId "3,7".
                val calendarRequest =
                    CalendarRequest(
                        menuId = selectedMenuIds.joinToString(","), startDate = selectedDay, endDate = selectedDay
                    )

                if (appHelper.isNetworkAvailable()) {
                    // A day selected before this one's rows came back no longer writes them.
                    dayRequest?.cancel()
                    dayRequest = viewModelScope.launch {
                        fetchDataCoroutine(this@run, calendarRequest)
                    }
                } else {
                    appHelper.showMessage(R.string.no_internet)
                }
            }
        }
    }
}
