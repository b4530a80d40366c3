@file:JvmName("LoadPlantsTask")

package register

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.ui.module.register.RegisterViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the plants the register form offers in its plant picker, with the progress dialog shown.
 */
suspend fun loadPlantsTask(viewModel: RegisterViewModel) {
    viewModel.showProgress.value = true
    val list = viewModel.plantRepository.plantList()
    viewModel.showProgress.value = false
    viewModel.plants.addAll(list)
}

// Java's entry: runs the load in the view model's scope.
fun launchLoadPlants(viewModel: RegisterViewModel): Job =
    viewModel.viewModelScope.launch { loadPlantsTask(viewModel) }
