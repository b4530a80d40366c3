@file:JvmName("DownloadAttachmentCoroutine")

package noticedetail

import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.data.model.AttachmentDTO
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailViewModel
import kotlinx.coroutines.launch

/**
 * Downloads a tapped document in the view model's scope, the loader showing meanwhile, then
 * publishes a copy that carries the downloaded file's path. A refused or failed download
 * publishes nothing.
 */
fun downloadAttachment(viewModel: NoticeDetailViewModel, attachment: AttachmentDTO) {
    viewModel.viewModelScope.launch {
        viewModel.loading.value = true
        val path = viewModel.downloadRepository.attachment(attachment)
        viewModel.loading.value = false
        if (path != null) {
            viewModel.attachmentSource.value = attachment.copy().apply { downloadedFilePath = path }
        }
    }
}
