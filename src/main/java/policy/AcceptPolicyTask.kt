@file:JvmName("AcceptPolicyTask")

package policy

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.ui.module.policy.PolicyViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sends the acceptance. Once the server took it, its date (dd-MM-yyyy, as the server keeps it)
 * and the language chosen on this screen are stored, and policyAcceptedState tells the activity.
 */
suspend fun acceptPolicyTask(viewModel: PolicyViewModel) {
    viewModel.showProgress.value = true
    val accepted = viewModel.plantRepository.acceptPolicy()
    viewModel.showProgress.value = false
    if (accepted) {
        val storage = viewModel.storage
        storage.put("policy_accepted_date", SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date()))
        viewModel.selectedLanguage?.let {
            storage.put("user_selected_language", true)
            storage.put("language_id", it.id)
            storage.put("language_code", it.code)
            storage.put("language_name", it.name)
        }
        viewModel.policyAcceptedState.value = true
    }
}

// Java's entry: runs the acceptance in the view model's scope.
fun launchAcceptPolicy(viewModel: PolicyViewModel): Job =
    viewModel.viewModelScope.launch { acceptPolicyTask(viewModel) }
