@file:JvmName("SubmitChangePasswordCoroutine")

package app.ui.lifecycle

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.data.model.request.ChangePasswordRequest
import com.obnenix.myplant.ui.module.password.ChangePasswordViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the password change. On success the keyboard hides, the server's message shows and
 * finishEvent logs the user out to login; a refusal has already been shown.
 */
suspend fun submitChangePasswordCoroutine(viewModel: ChangePasswordViewModel, request: ChangePasswordRequest) {
    viewModel.stateLive.value = true
    val response = viewModel.plantRepository.changePassword(request)
    viewModel.stateLive.value = false
    if (response != null) {
        viewModel.messageEvent.value = true
        viewModel.appHelper.showError(response.message)
        viewModel.finishEvent.value = true
    }
}

// Java's entry: runs the request in the view model's scope.
fun launchSubmitChangePassword(viewModel: ChangePasswordViewModel, request: ChangePasswordRequest): Job =
    viewModel.viewModelScope.launch { submitChangePasswordCoroutine(viewModel, request) }
