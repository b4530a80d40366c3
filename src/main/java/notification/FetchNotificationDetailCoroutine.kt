@file:JvmName("FetchNotificationDetailCoroutine")

package notification

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.data.model.NotificationDTO
import com.obnenix.myplant.data.model.request.NotificationDetailRequest
import com.obnenix.myplant.ui.module.notification.NotificationViewModel
import kotlinx.coroutines.launch

/**
 * Fetches the notice a tapped notification points at (by its transaction id) and publishes it
 * for the notice detail screen; the loader shows meanwhile. A failed fetch publishes nothing.
 */
fun fetchNotificationDetail(viewModel: NotificationViewModel, notification: NotificationDTO) {
    viewModel.viewModelScope.launch {
        viewModel.stateLive.value = true
        val notice = viewModel.plantRepository.notificationDetail(NotificationDetailRequest(notification.transactionId))
        viewModel.stateLive.value = false
        if (notice != null) {
            viewModel.listEvent.value = notice
        }
    }
}
