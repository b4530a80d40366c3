package app.viewer

import com.obnenix.myplant.data.model.AttachmentDTO
import com.obnenix.myplant.ui.module.viewer.DocumentViewerViewModel

suspend fun downloadAttachment(viewModel: DocumentViewerViewModel, attachment : AttachmentDTO) {

    viewModel.loading.i(true)


    val path = viewModel.repository.attachment(attachment)

    // Loading is cleared before the check, so a null or empty path still stops it.
    viewModel.loading.i(false)

    if(!path.isNullOrEmpty()){

        attachment.downloadedFilePath=path
        viewModel.selectedMutable.i(attachment)
    }

}
