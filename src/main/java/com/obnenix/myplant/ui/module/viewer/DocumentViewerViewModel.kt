/*
 * Holds the state of a screen that shows one attachment at a time. Callers set attachments and
 * currentIndex, then call downloadCurrent, which updates the title and the previous/next flags and
 * starts the download.
 */
package com.obnenix.myplant.ui.module.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.AttachmentDTO
import kotlinx.coroutines.launch
import plant.repository.DownloadRepository
import app.viewer.downloadAttachment
import helper.AppHelper
import base.BaseViewModel

class DocumentViewerViewModel(
    appHelper: AppHelper, internal val downloadRepository: DownloadRepository
) : BaseViewModel(appHelper) {

    lateinit var attachments: List<AttachmentDTO>
    /**
     * Index into attachments that downloadCurrent reads as is, without checking or clamping it.
     */
    @JvmField var currentIndex = 0

    // the bar with previous/next, shown when there is more than one attachment
    @JvmField val showDocument = MutableLiveData(false)

    private val previousEnabledMutable = MutableLiveData(false)
    @JvmField val showPrevious: LiveData<Boolean> = previousEnabledMutable

    @JvmField val nextEnabledMutable = MutableLiveData(false)
    @JvmField val showNext: LiveData<Boolean> = nextEnabledMutable

    internal val selectedMutable = MutableLiveData<AttachmentDTO>()
    @JvmField val selected: LiveData<AttachmentDTO> = selectedMutable


    /**
     * attachments must be set and currentIndex within its bounds, or this throws.
     */
    fun downloadCurrent() {
        with(attachments[currentIndex]) {
            title.value = displayName
            // With three attachments, index 0 gives previous false and next true, and index 2 the
            // reverse; a single attachment disables both.
            previousEnabledMutable.value = currentIndex != 0
            nextEnabledMutable.value = currentIndex != attachments.size - 1
            val attachmentCopy = copy()
            // Without a network only a message is shown, though the title and flags have already
            // been updated.
            if (appHelper.isNetworkAvailable()) {
                viewModelScope.launch {
                    downloadAttachment(this@DocumentViewerViewModel, attachmentCopy)
                }
            } else {
                appHelper.showMessage(R.string.no_internet)
            }
        }
    }

}
