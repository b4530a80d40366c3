package app.dashboard

import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel

/**
 * Coroutine to track API.
 */
class TrackApiCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        // Delegates entirely to the repository and sets no loading state.
        viewModel.trackRepository.track()
    }
}
