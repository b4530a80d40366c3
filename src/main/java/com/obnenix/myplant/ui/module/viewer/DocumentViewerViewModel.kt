package com.obnenix.myplant.ui.module.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import com.obnenix.myplant.data.model.AttachmentDTO
import kotlinx.coroutines.launch
import plant.repository.DownloadRepository
import app.viewer.DownloadAttachmentSuspend
import rb.AppHelper
import wb.BaseViewModel

class DocumentViewerViewModel(
    appHelper: AppHelper, private val downloadRepository: DownloadRepository
) : BaseViewModel(appHelper) {

    lateinit var mList: List<AttachmentDTO>
    var currentIndex = 0

    private val loadingMutable = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingMutable

    private val previousEnabledMutable = MutableLiveData(false)
    val previousEnabled: LiveData<Boolean> = previousEnabledMutable

    private val nextEnabledMutable = MutableLiveData(false)
    val nextEnabled: LiveData<Boolean> = nextEnabledMutable

    private val selectedMutable = MutableLiveData<AttachmentDTO>()
    val selected: LiveData<AttachmentDTO> = selectedMutable


    /**
     * mList must be set and currentIndex within its bounds, or this throws.
     */
    fun downloadCurrent() {
        with(mList[currentIndex]) {
            title.value = displayName
            // With three items, index 0 disables previous only and index 2 disables next only; a
            // single item disables both.
            previousEnabledMutable.value = currentIndex != 0
            nextEnabledMutable.value = currentIndex != mList.size - 1
            val attachmentCopy = copy()
            // Offline, the title and buttons still update but nothing is downloaded.
            if (appHelper.isNetworkAvailable()) {
                viewModelScope.launch {
                    DownloadAttachmentSuspend(this@DocumentViewerViewModel, attachmentCopy)()
                }
            } else {
                appHelper.showMessage(R.string.no_internet)
            }
        }
    }

}
