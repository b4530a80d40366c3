/*
 * Downloads one attachment while the downloading flag is raised, then publishes the result.
 */
package app.calendar.jobs

import com.obnenix.myplant.data.model.AttachmentDTO
import com.obnenix.myplant.ui.module.calendar.CalendarViewModel

suspend fun downloadDocumentCoroutine(viewModel: CalendarViewModel, item: AttachmentDTO) {
    viewModel.downloading.value = true
    val filePath = viewModel.downloadRepository.attachment(item)
    viewModel.downloading.value = false
    // A null path publishes nothing, though the flag was already cleared.
    if (filePath != null) {
        viewModel.downloadedAttachment.value = item.copy().apply { downloadedFilePath = filePath }
    }
}
