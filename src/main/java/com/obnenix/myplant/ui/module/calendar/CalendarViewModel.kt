/*
 * Holds the calendar screen's state: the menu and list type passed in, the selected and shown
 * days, and the LiveData the activity observes. fetchDots turns currentDay into a whole-month date
 * range and stores the days the repository returns in dates. Clicks on rows bound by
 * calendarAdapter are routed in init to preview or action events. The selected menu ids come from
 * PreferenceStore, and both fetchDots and the activity's day request depend on them.
 */
package com.obnenix.myplant.ui.module.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import calendar.CalendarDay
import com.obnenix.myplant.data.model.AttachmentDTO
import com.obnenix.myplant.data.model.LeftImageDTO
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.data.model.request.DotRequest
import app.common.NoticeScreen
import app.ui.rows.CalendarRowBinder
import base.BaseViewModel
import base.LiveEvent
import helper.AppHelper
import app.preferences.PreferenceStore
import plant.repository.DownloadRepository
import plant.repository.PlantRepository
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class CalendarViewModel(

    appHelper: AppHelper,
    val storage: PreferenceStore,
    val plantRepository: PlantRepository,
    val downloadRepository: DownloadRepository,
    @JvmField val calendarAdapter: CalendarRowBinder

) : BaseViewModel(appHelper) {

    lateinit var mMenuDTO: MenuDTO

    lateinit var mListTypeDTO: ListTypeDTO

    var menuList = ArrayList<MenuDTO>()

    var selectedDay: CalendarDay = CalendarDay.today()

    var currentDay: CalendarDay = CalendarDay.today()

    /**
     * Written only through dates, while the activity observes the read-only dateList view of the
     * same object.
     */
    val dates = MutableLiveData<List<Date>>()

    val dateList: LiveData<List<Date>> = dates

    /**
     * The activity's onCreate replaces this default using the list type's calendarType.
     */
    var isWeek = true

    // the day's rows: loaded with some, loaded with none (emptyMessage)
    @JvmField val hasResults = MutableLiveData(false)
    val emptyMessage = MutableLiveData("")

    // no menus chosen yet; a tapped notice's detail, or its attachments
    val showEmpty = LiveEvent<Boolean>()
    val previewItem = LiveEvent<LeftImageDTO>()
    val actionItem = LiveEvent<LeftImageDTO>()

    // a picked document's download: loading while it runs, then the copy with its file path
    val downloading = loading
    val downloadedAttachment = LiveEvent<AttachmentDTO>()
    val event: LiveData<AttachmentDTO> = downloadedAttachment

    // a message the screen shows as a toast
    val message = MutableLiveData<String>()

    init {
        title.value = ""
        showToolbar.value = true

        calendarAdapter.clickListener = { dto: LeftImageDTO, _: Int, screen: NoticeScreen ->
            // the first screen opens the preview, the next two share one handler
            when (screen) {
                NoticeScreen.NoticeDetail -> {
                    previewItem.value = dto
                }

                NoticeScreen.NoticeAttachment, NoticeScreen.NoticeAttachmentSheet -> {
                    actionItem.value = dto
                }

                else -> {
                }
            }
        }
    }

    /**
     * The set is read from storage on each access rather than cached, so a change to the stored
     * set is seen by the next fetch.
     */
    val selectedMenuIds: Set<String>
        get() = storage.getStringSet("selected_menu_ids")

    fun fetchDots() {
        if (selectedMenuIds.isNotEmpty()) {
            val calendar: Calendar = Calendar.getInstance()

            // clear resets every field before the time is set, and DAY_OF_MONTH 1 then gives the
            // month's first day. getActualMaximum gives its last day, so a 30-day month yields day
            // 01 to day 30 in dd-MM-yyyy.
            calendar.clear()

            calendar.time = currentDay.date

            calendar.set(Calendar.DAY_OF_MONTH, 1)

            val startDate: Date = calendar.time

            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

            val startDateStr = simpleDateFormat.format(startDate)

            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE))

            val endDate: Date = calendar.time

            val endDateStr = simpleDateFormat.format(endDate)

            val dotRequest =
                DotRequest(
                    menuId = selectedMenuIds.joinToString(","),
                    startDate = startDateStr, endDate = endDateStr
                )

            // This runs on viewModelScope's main dispatcher, so setting value directly is allowed.
            // Nothing is requested when no menu ids are stored.
            viewModelScope.launch {
                dates.value = plantRepository.dotList(dotRequest)
            }
        }
    }
}
