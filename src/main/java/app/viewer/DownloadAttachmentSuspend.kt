/*
 * Downloads an attachment with the loading flag raised, then publishes it as selected with its
 * local path.
 */
package app.viewer

import com.obnenix.myplant.data.model.AttachmentDTO
import com.obnenix.myplant.ui.module.viewer.DocumentViewerViewModel

suspend fun downloadAttachment(viewModel: DocumentViewerViewModel, attachment : AttachmentDTO) {

    viewModel.loading.value = true


    val path = viewModel.downloadRepository.attachment(attachment)

    viewModel.loading.value = false

    // A null or empty path leaves the selection unchanged.
    if(!path.isNullOrEmpty()){

        attachment.downloadedFilePath=path
        viewModel.selectedMutable.value = attachment
    }

}
