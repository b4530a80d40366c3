package login.tasks

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.ui.module.login.LoginViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun loginUserCoroutine(viewModel: LoginViewModel, rememberMe: Boolean, domain: String, windowsId: String, password: String) {
    viewModel.progress.value = true
    // With rememberMe, domain "d" and id "u" log in as "d/u" with isAdAccount "true".
    val result = viewModel.plantRepository.loginUser(
        userName = if (rememberMe) "$domain/$windowsId" else windowsId,
        password = password,
        isAdAccount = rememberMe.toString()
    )
    viewModel.progress.value = false
    if (result) {
        // Only a successful remembered login is saved, and the password is never saved.
        if (rememberMe) {
            viewModel.storage.put("is_ad_account", rememberMe)
            viewModel.storage.put("domain", domain)
            viewModel.storage.put("windows_id", windowsId)
        }
    }
    viewModel.loginState.value = result
}

// Java's entry: runs the login in the view model's scope.
fun launchLogin(viewModel: LoginViewModel, rememberMe: Boolean, domain: String, windowsId: String, password: String): Job =
    viewModel.viewModelScope.launch { loginUserCoroutine(viewModel, rememberMe, domain, windowsId, password) }
