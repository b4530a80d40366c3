package app.calendar.jobs

import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.request.CalendarRequest
import com.obnenix.myplant.ui.module.calendar.CalendarViewModel
import util.AppHelper

suspend fun fetchDataCoroutine(viewModel: CalendarViewModel, request: CalendarRequest) {
    viewModel.loading.i(true)
    val list = viewModel.plantRepository.calendarList(viewModel.mListTypeDTO.listSourceUrl(), request)
    // Old items are cleared only after the new list arrives, so they remain while loading.
    viewModel.calendarItems.clear()
    viewModel.loading.i(false)
    viewModel.hasData.i(list.isNotEmpty())
    viewModel.emptyMessage.i(if (list.isEmpty()) AppHelper.getString(viewModel.context, R.string.no_search_data) else "")
    viewModel.calendarItems.addAll(list)
}
