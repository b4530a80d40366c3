package login.tasks

import com.obnenix.myplant.ui.module.login.LoginViewModel

suspend fun fetchDomainListCoroutine(viewModel: LoginViewModel) {
    viewModel.progressState.value = true
    val list = viewModel.plantRepository.domainList()
    viewModel.progressState.value = false
    // Entries are appended, so repeated calls add to the existing list.
    viewModel.domains.addAll(list)
}
