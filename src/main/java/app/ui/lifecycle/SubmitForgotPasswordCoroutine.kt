@file:JvmName("SubmitForgotPasswordCoroutine")

package app.ui.lifecycle

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.data.model.request.ForgotPasswordRequest
import com.obnenix.myplant.ui.module.password.ForgotPasswordViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the forgot-password request. On success the keyboard hides, the server's message shows
 * and the screen closes after a short delay (hideMessageTask); a refusal has already been shown.
 */
suspend fun submitForgotPasswordCoroutine(viewModel: ForgotPasswordViewModel, request: ForgotPasswordRequest) {
    viewModel.stateLive.value = true
    val response = viewModel.plantRepository.forgotPassword(request)
    viewModel.stateLive.value = false
    if (response != null) {
        viewModel.messageEvent.value = true
        viewModel.appHelper.showError(response.message)
        viewModel.handler.postDelayed(viewModel.hideMessageTask, 2000)
    }
}

// Java's entry: runs the request in the view model's scope.
fun launchSubmitForgotPassword(viewModel: ForgotPasswordViewModel, request: ForgotPasswordRequest): Job =
    viewModel.viewModelScope.launch { submitForgotPasswordCoroutine(viewModel, request) }
