package com.obnenix.myplant.ui.module.food

import app.ui.rows.NoticeRowBinder
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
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
import storage.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FoodViewModel @ViewModelInject constructor(
    appHelper: AppHelper,
    private val storage: PreferenceStore,
    private val plantRepository: PlantRepository,
    private val downloadRepository: DownloadRepository,
    private val noticeAdapter: NoticeRowBinder,
) : BaseViewModel(appHelper) {

    lateinit var mMenuDTO: MenuDTO
    lateinit var listType: ListTypeDTO
    var page: Int = 0
    var selectedDay: CalendarDay = CalendarDay.today()

    var leftImages = ArrayList<LeftImageDTO>()

    private val _dotDates = MutableLiveData<List<Date>>()
    val dotDates: LiveData<List<Date>> = _dotDates
    var isWeekView = true

    fun fetchDots() {
        val (startDate, endDate) = if (isWeekView) {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.time = selectedDay.date
            // Both ends are set within the week of selectedDay. Which days count as that week
            // follows the default locale's first day of week.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // Locale.ENGLISH keeps the dd-MM-yyyy digits as ASCII whatever the device locale is.
            val start = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            val end = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            Pair(start, end)
        } else {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.time = selectedDay.date
            // The month range runs from day 1 to the real last day. For example, February of a
            // leap year gives 01 to 29.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val start = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            val end = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(calendar.timeInMillis))
            Pair(start, end)
        }
        val dotRequest = DotRequest(mMenuDTO.id.toString(), startDate, endDate)
        viewModelScope.launch {
            _dotDates.value = plantRepository.dotList(dotRequest)
        }
    }

    fun fetchFoods(showLoading: Boolean = true) {
        val date1 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(selectedDay.timeInMillis))

        val request = FoodRequest(page.toString(), mMenuDTO.id.toString(), date1)

        // With no network, no request is sent and only a toast is shown. Page and day stay
        // unchanged.
        if (appHelper.isNetworkAvailable()) {
            viewModelScope.launch { fetchFoodsBlock(request, showLoading) }
        } else {
            appHelper.showToast(R.string.no_internet)
        }
    }

    init {
        title.value = ""
        noticeAdapter.highlightText { dto, urlType, action ->
            when (action.ordinal) {
                0 -> {
                    leftImageAction.value = dto
                }
                1, 2 -> {
                    leftImageSelection.value = dto
                }
            }
        }
    }
}
