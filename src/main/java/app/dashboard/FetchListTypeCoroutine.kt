/*
 * Loads list data for one menu entry and hands it to the view model output that matches the
 * entry's type. The menu loading flag stays raised only for the repository call.
 */
package app.dashboard

import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel

/**
 * Coroutine to fetch list type menu data from API.
 */
class FetchListTypeCoroutine(private val viewModel: DashboardViewModel, private val menu: MenuDTO) {

    suspend operator fun invoke() {
        viewModel.isLoadingMenu.value = true
        viewModel.hasItems.value = false
        val response = viewModel.plantRepository.listTypeData(menu.id.toString())
        viewModel.isLoadingMenu.value = false
        viewModel.hasItems.value = true
        if (response != null) {
            // Case is ignored, so "Calendar" fills the secondary list; a null response or any
            // other type publishes nothing, though hasItems was already set true.
            when {
                "new_screen".equals(menu.type, true) -> viewModel.listTypeMutable.value = response
                "calendar".equals(menu.type, true) -> viewModel.secondaryListTypeMutable.value = response
            }
        }
    }
}
