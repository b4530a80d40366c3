package app.dashboard

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel
import kotlinx.coroutines.launch

/**
 * Coroutine to refresh token with API.
 */
class RefreshTokenCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.isNetworkLoading.value = true
        viewModel.plantRepository.refreshToken()
        viewModel.isNetworkLoading.value = false
        // Connectivity is checked only after the refresh; config loads in a separate coroutine, so
        // this returns without waiting for it.
        if (viewModel.networkHelper.isConnected()) {
            viewModel.viewModelScope.launch {
                FetchConfigCoroutine(viewModel).invoke()
            }
        } else {
            viewModel.networkHelper.showError(R.string.no_internet)
        }
    }

    // Java's constructor form (the continuation is not used)
    constructor(continuation: Any?, viewModel: DashboardViewModel) : this(viewModel)

    // Java's entry: runs this task in the view model's scope.
    fun launch() = viewModel.viewModelScope.launch { invoke() }
}
