/*
 * Holds the food screen's state and loads its two kinds of data from PlantRepository: the dated
 * dots of the shown week or month, and the paged food rows of the selected day. The activity sets
 * mMenuDTO, listType, isWeekView and selectedDay first. fetchDots and fetchFoods then build
 * requests from these fields and launch coroutines in viewModelScope. Dots come out through
 * dotDates, and rows are pushed into noticeAdapter while loading, refreshing and hasResults are
 * updated. Row clicks come back through the listener set in init and become leftImageAction or
 * leftImageSelection events.
 */
package com.obnenix.myplant.ui.module.food

import app.ui.rows.NoticeRowBinder
import app.common.NoticeScreen
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.LiveEvent
import calendar.CalendarDay
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.LeftImageDTO
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.data.model.request.DotRequest
import com.obnenix.myplant.data.model.request.FoodRequest
import helper.AppHelper
import kotlinx.coroutines.launch
import plant.repository.DownloadRepository
import plant.repository.PlantRepository
import app.preferences.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FoodViewModel(
    appHelper: AppHelper,
    private val storage: PreferenceStore,
    private val plantRepository: PlantRepository,
    private val downloadRepository: DownloadRepository,
    @JvmField val noticeAdapter: NoticeRowBinder,
) : BaseViewModel(appHelper) {

    lateinit var mMenuDTO: MenuDTO
    lateinit var listType: ListTypeDTO
    /**
     * This is the offset of the next item to request, not a page number. fetchFoodsBlock advances
     * it by the number of rows received, and selectDay resets it to 0.
     */
    @JvmField var page: Int = 0
    var selectedDay: CalendarDay = CalendarDay.today()

    /**
     * Holds every row loaded so far for selectedDay, and is handed to noticeAdapter through
     * setItems.
     */
    var leftImages = ArrayList<LeftImageDTO>()

    private val _dotDates = MutableLiveData<List<Date>>()
    val dotDates: LiveData<List<Date>> = _dotDates
    var isWeekView = true

    // the day's list: the pull spinner, whether it has rows
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val hasResults = MutableLiveData(false)

    // a tapped food row: its detail, or its attachments
    val leftImageAction = LiveEvent<LeftImageDTO>()
    val leftImageSelection = LiveEvent<LeftImageDTO>()

    // messages the screen shows as toasts
    val errorMessage = MutableLiveData<String>()
    val successMessage = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()

    /**
     * Asks for the dated dots between the first and last day of the range that holds selectedDay,
     * both formatted dd-MM-yyyy. The range is the Sunday-to-Saturday week in week view and the
     * whole month otherwise.
     */
    fun fetchDots() {
        val (startDate, endDate) = if (isWeekView) {
            val calendar = Calendar.getInstance()
            calendar.clear()
            // The week runs Sunday to Saturday, as the calendar shows it, whatever the locale.
            calendar.firstDayOfWeek = Calendar.SUNDAY
            calendar.time = selectedDay.date
            // Both ends are set within the week of selectedDay.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale is.
            val start = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            val end = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            Pair(start, end)
        } else {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.time = selectedDay.date
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val start = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            // getActualMaximum follows the month's real length, so a February ends on the 29th in
            // a leap year and on the 28th otherwise.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            val end = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            Pair(start, end)
        }
        val dotRequest = DotRequest(mMenuDTO.id.toString(), startDate, endDate)
        // The request runs in viewModelScope, so its result is dropped if the view model is
        // cleared first.
        viewModelScope.launch {
            _dotDates.value = plantRepository.dotList(dotRequest)
        }
    }

    /**
     * Requests the rows of selectedDay starting at offset page, and showLoading decides whether
     * the loading indicator is raised. With no network, only a toast is shown, and page, rows and
     * flags keep their values.
     */
    fun fetchFoods(showLoading: Boolean = true) {
        // page and selectedDay are read here, so the caller must set them first, as selectDay
        // does.
        val displayDate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(selectedDay.date)

        val request = FoodRequest(page.toString(), mMenuDTO.id.toString(), displayDate)

        if (appHelper.isNetworkAvailable()) {
            viewModelScope.launch { fetchFoodsBlock(request, showLoading) }
        } else {
            appHelper.showToast(R.string.no_internet)
        }
    }

    /**
     * Loads the page of the day's food that starts at page (an item offset): the first page
     * replaces the rows, a later one adds to them.
     */
    private suspend fun fetchFoodsBlock(request: FoodRequest, showLoading: Boolean) {
        loading.value = showLoading
        val response = plantRepository.foodList(listType.listSourceUrl(), request)
        // For example, with page 0 and 20 rows returned, the list is replaced and page becomes 20.
        // The next call asks from offset 20 and appends; with 15 more rows, page becomes 35. An
        // empty response leaves page unchanged.
        if (page == 0) leftImages.clear()
        leftImages.addAll(response)
        page += response.size
        loading.value = false
        refreshing.value = false
        // Reflects all rows loaded so far, so an empty later page keeps it true.
        hasResults.value = leftImages.isNotEmpty()
        noticeAdapter.setItems(leftImages)
    }

    init {
        title.value = ""
        // Detail taps go to leftImageAction, and both attachment actions share leftImageSelection,
        // which the activity observes.
        noticeAdapter.setClickListener { dto, urlType, action ->
            when (action) {
                NoticeScreen.NoticeDetail -> {
                    leftImageAction.value = dto
                }
                NoticeScreen.NoticeAttachment, NoticeScreen.NoticeAttachmentSheet -> {
                    leftImageSelection.value = dto
                }
            }
        }
    }
}
