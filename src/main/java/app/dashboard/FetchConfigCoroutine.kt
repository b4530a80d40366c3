package app.dashboard

import app.common.SettingsItem
import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel

/**
 * Coroutine to fetch config data from API.
 */
class FetchConfigCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.isNetworkLoading.value = true
        val (loaded, configData) = viewModel.plantRepository.configData()

        viewModel.plants.clear()
        viewModel.plants.addAll(viewModel.plantRepository.databaseDao.getAllPlants())
        viewModel.selectCurrentPlant()
        viewModel.loadDrawerItems()

        viewModel.isNetworkLoading.value = false
        // Config is published only when loaded is true; a pending password change then wins over
        // the privacy policy check, which gates the dashboard refresh.
        if (loaded) {
            viewModel.configMutable.value = configData
            if (viewModel.storage.getBoolean("change_password")) {
                viewModel.isLoadingMutable.value = true
            } else {
                if (viewModel.storage.getBoolean("policy_accepted")) {
                    viewModel.refreshDashboard()
                } else {
                    viewModel.settingsItemMutable.value = SettingsItem.PrivacyPolicy
                }
            }
        }
    }
}
