@file:JvmName("LoginUserCoroutine")

package login.tasks

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.ui.module.login.LoginViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun loginUserCoroutine(viewModel: LoginViewModel, rememberMe: Boolean, domain: String, windowsId: String, password: String) {
    viewModel.progressState.value = true
    // With rememberMe, domain "d" and id "u" log in as "d/u" with isAdAccount "true".
    val result = viewModel.plantRepository.loginUser(
        userName = if (rememberMe) "$domain/$windowsId" else windowsId,
        password = password,
        isAdAccount = rememberMe.toString()
    )
    viewModel.progressState.value = false
    if (result) {
        // Only a successful remembered login is saved, and the password is never saved.
        if (rememberMe) {
            viewModel.preferences.put("is_ad_account", rememberMe)
            viewModel.preferences.put("domain", domain)
            viewModel.preferences.put("windows_id", windowsId)
        }
    }
    viewModel.loginState.value = result
}

// Java's entry: runs the login in the view model's scope.
fun launchLogin(viewModel: LoginViewModel, rememberMe: Boolean, domain: String, windowsId: String, password: String): Job =
    viewModel.viewModelScope.launch { loginUserCoroutine(viewModel, rememberMe, domain, windowsId, password) }
