/*
 * Loads shift media URLs into the media adapter and resets the zoom level; an empty response
 * leaves the adapter, zoom and refreshing flag unchanged.
 */
package app.dashboard

import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel

/**
 * Coroutine to fetch shift media from API.
 */
class FetchShiftMediaCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        val response = viewModel.plantRepository.shiftMedia()
        if (response.isNotEmpty()) {
            viewModel.zoomLevel.value = 0.75f
            viewModel.shiftMediaAdapter.urls.clear()
            viewModel.shiftMediaAdapter.urls.addAll(response)
            viewModel.shiftMediaAdapter.notifyDataSetChanged()
            // Two or more URLs set the refreshing flag; a single URL clears it.
            viewModel.isRefreshingMutable.value = response.size > 1
        }
    }
}
