@file:JvmName("LoginUserCoroutine")

package login.tasks

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.ui.module.login.LoginViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun loginUserCoroutine(viewModel: LoginViewModel, isAdAccount: Boolean, domain: String, windowsId: String, password: String) {
    viewModel.progressState.value = true
    // A domain account, domain "d" and id "u", logs in as "d/u" with isAdAccount "true".
    val result = viewModel.plantRepository.loginUser(
        userName = if (isAdAccount) "$domain/$windowsId" else windowsId,
        password = password,
        isAdAccount = isAdAccount.toString()
    )
    viewModel.progressState.value = false
    if (result) {
        // Only a successful domain login is saved, and the password is never saved.
        if (isAdAccount) {
            viewModel.preferences.put("is_ad_account", isAdAccount)
            viewModel.preferences.put("domain", domain)
            viewModel.preferences.put("windows_id", windowsId)
        }
    }
    viewModel.loginState.value = result
}

// Java's entry: runs the login in the view model's scope.
fun launchLogin(viewModel: LoginViewModel, isAdAccount: Boolean, domain: String, windowsId: String, password: String): Job =
    viewModel.viewModelScope.launch { loginUserCoroutine(viewModel, isAdAccount, domain, windowsId, password) }
