/*
 * Fetches calendar entries from the list type's source URL and replaces the adapter contents,
 * updating loading, result and empty-message state.
 */
package app.calendar.jobs

import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.request.CalendarRequest
import com.obnenix.myplant.ui.module.calendar.CalendarViewModel
import helper.AppHelper

suspend fun fetchDataCoroutine(viewModel: CalendarViewModel, request: CalendarRequest) {
    viewModel.loading.value = true
    val list = viewModel.plantRepository.calendarList(viewModel.mListTypeDTO.listSourceUrl(), request)
    // Clearing only after the fetch returns keeps old entries visible while loading.
    viewModel.calendarAdapter.clear()
    viewModel.loading.value = false
    viewModel.hasResults.value = list.isNotEmpty()
    viewModel.emptyMessage.value = if (list.isEmpty()) AppHelper.getString(viewModel.context, R.string.no_search_data) else ""
    viewModel.calendarAdapter.addAll(list)
}
