package com.obnenix.myplant.ui.module.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import helper.AppHelper
import app.common.NoticeScreen
import storage.PreferenceStore
import base.BaseViewModel
import app.ui.rows.NoticeRowBinder
import com.obnenix.myplant.data.model.LeftImageDTO
import com.obnenix.myplant.data.model.ListTypeDTO
import com.obnenix.myplant.data.model.MenuDTO
import com.obnenix.myplant.data.model.request.LeftImageRequest
import plant.repository.DownloadRepository
import plant.repository.PlantRepository
import kotlinx.coroutines.launch

class NoticeViewModel(
    appHelper: AppHelper,
    private val storage: PreferenceStore,
    val plantRepository: PlantRepository,
    val downloadRepository: DownloadRepository,
    val noticeAdapter: NoticeRowBinder
) : BaseViewModel(appHelper) {

    lateinit var mMenuDTO: MenuDTO
    lateinit var mListTypeDTO: ListTypeDTO

    private var offset: Int = 0

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading
    val searchKeyword: MutableLiveData<String> = MutableLiveData("")

    private val allItems = arrayListOf<LeftImageDTO>()
    private val displayItems = arrayListOf<LeftImageDTO>()

    private var hasMore = true

    init {
        title.value = ""
        noticeAdapter.setOnActionListener { dto, _, screen ->
            when (screen) {
                NoticeScreen.Click -> openDetail.value = dto
                NoticeScreen.Download, NoticeScreen.AttachmentClick -> openAttachment.value = dto
                else -> {}
            }
        }
    }

    /**
     * Needs mMenuDTO and mListTypeDTO set first, or reading them throws. With no network only a
     * toast is shown, and offset and hasMore keep their values.
     */
    private fun fetchData(refresh: Boolean) {
        val request = LeftImageRequest(
            boardPosition = offset.toString(),
            menuIdx = mMenuDTO.id.toString()
        )
        if (appHelper.isNetworkConnected()) {
            viewModelScope.launch {
                if (refresh) {
                    allItems.clear()
                    displayItems.clear()
                }
                refreshing.value = refresh
                loadingMore.value = !refresh
                val response: List<LeftImageDTO> = plantRepository.leftImageList(mListTypeDTO.listSourceUrl(), request)
                if (response.isNotEmpty()) {
                    // offset counts items fetched so far and is sent as boardPosition. For
                    // example, two pages of 10 items bring it to 20.
                    offset += response.size
                }
                // A page of fewer than 10 items is taken as the last one, so emptyCheck stops
                // asking for more.
                hasMore = (response.isNotEmpty() && response.size >= 10)
                allItems.addAll(response)
                // A refresh emptied allItems, so it now holds just this page. A load-more appends
                // only the new page, which keeps rows from showing twice.
                if (refresh.not()) displayItems.addAll(response) else displayItems.addAll(allItems)
                refreshing.value = false
                loadingMore.value = false
                hasItems.value = displayItems.isNotEmpty()
                emptyMessage.value = if (displayItems.isEmpty()) {
                    appHelper.getString(R.string.no_search_data)
                } else {
                    ""
                }
                noticeAdapter.setHighlightText("")
                noticeAdapter.setItems(displayItems)
            }
        } else {
            appHelper.showToast(R.string.no_internet)
        }
    }

    /**
     * Restores the full loaded list and clears the keyword and the highlight.
     */
    fun resetSearch() {
        searchKeyword.value = ""
        mutableLoading.value = false
        displayItems.clear()
        noticeAdapter.clear()
        noticeAdapter.setHighlightText("")
        displayItems.addAll(allItems)
        noticeAdapter.setItems(displayItems)
    }

    // Loads the next page when nothing is loading and more items may remain.
    val emptyCheck: () -> Unit = {
        if (loadingMore.value!!.not() && loading.value!!.not() && hasMore) {
            fetchData(false)
        }
    }

}
