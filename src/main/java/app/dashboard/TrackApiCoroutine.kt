package app.dashboard

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel
import kotlinx.coroutines.launch

/**
 * Coroutine to track API.
 */
class TrackApiCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        // Delegates entirely to the repository and sets no loading state.
        viewModel.trackRepository.track()
    }

    // Java's constructor form (the continuation is not used)
    constructor(continuation: Any?, viewModel: DashboardViewModel) : this(viewModel)

    // Java's entry: runs this task in the view model's scope.
    fun launch() = viewModel.viewModelScope.launch { invoke() }
}
