/*
 * Loads the domain list from the plant repository into the login view model, showing progress
 * while the call runs.
 */
@file:JvmName("FetchDomainListCoroutine")

package login.tasks

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.ui.module.login.LoginViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun fetchDomainListCoroutine(viewModel: LoginViewModel) {
    viewModel.progressState.value = true
    val list = viewModel.plantRepository.domainList()
    viewModel.progressState.value = false
    // Appends without clearing, so each call adds the whole list again.
    viewModel.domains.addAll(list)
}

// Java's entry: runs the fetch in the view model's scope.
fun launchFetchDomainList(viewModel: LoginViewModel): Job =
    viewModel.viewModelScope.launch { fetchDomainListCoroutine(viewModel) }
