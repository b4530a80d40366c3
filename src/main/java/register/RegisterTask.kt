@file:JvmName("RegisterTask")

package register

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.data.model.request.RegisterRequest
import com.obnenix.myplant.ui.module.register.RegisterViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the registration request. On success the keyboard hides, the server's message shows and
 * the screen closes after a short delay (dismissRunnable); a refusal has already been shown.
 */
suspend fun registerTask(viewModel: RegisterViewModel, request: RegisterRequest) {
    viewModel.showProgress.value = true
    val response = viewModel.plantRepository.register(request)
    viewModel.showProgress.value = false
    if (response != null) {
        viewModel.messageEvent.value = true
        viewModel.appHelper.showError(response.message)
        viewModel.handler.postDelayed(viewModel.dismissRunnable, 2000)
    }
}

// Java's entry: runs the request in the view model's scope.
fun launchRegister(viewModel: RegisterViewModel, request: RegisterRequest): Job =
    viewModel.viewModelScope.launch { registerTask(viewModel, request) }
