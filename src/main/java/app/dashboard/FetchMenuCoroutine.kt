/*
 * Reloads the dashboard menu from the repository into the menu adapter, replacing its old entries
 * and setting hasItems from whether any came back.
 */
package app.dashboard

import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel

/**
 * Coroutine to fetch menu items from API.
 */
class FetchMenuCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.isLoadingMenu.value = true
        val response = viewModel.plantRepository.menuData()
        viewModel.menuAdapter.clear()
        viewModel.isLoadingMenu.value = false
        viewModel.hasItems.value = response.isNotEmpty()
        viewModel.menuAdapter.addAll(response)
    }
}
