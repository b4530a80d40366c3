/*
 * Pages a menu's notices from the plant repository into the row binder and routes row taps to
 * detail or attachment events. fetchData builds its request from offset and mMenuDTO, so mMenuDTO
 * and mListTypeDTO must be set before the first call. Each page is appended to allItems, the full
 * fetched list, and to displayItems, which is what the binder shows. resetSearch restores
 * displayItems from allItems, and emptyCheck calls fetchData(false) for the next page while
 * hasMore holds.
 */
package com.obnenix.myplant.ui.module.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnenix.myplant.R
import helper.AppHelper
import app.common.NoticeScreen
import base.LiveEvent
import app.preferences.PreferenceStore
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
    @JvmField val noticeAdapter: NoticeRowBinder
) : BaseViewModel(appHelper) {

    lateinit var mMenuDTO: MenuDTO
    lateinit var mListTypeDTO: ListTypeDTO

    /**
     * Start index of the next page; it grows by each response's size, so two pages of 10 rows
     * bring it from 0 to 20.
     */
    @JvmField var offset: Int = 0

    // the base's loading, here true while a search text is typed
    @JvmField val mutableLoading: MutableLiveData<Boolean> = loading
    @JvmField val searchKeyword: MutableLiveData<String> = MutableLiveData("")

    @JvmField val allItems = arrayListOf<LeftImageDTO>()
    @JvmField val displayItems = arrayListOf<LeftImageDTO>()

    // list state: a page loading (the pull spinner / more at the end), the loader while nothing
    // is loaded yet, whether rows are shown
    @JvmField val refreshing = MutableLiveData(false)
    @JvmField val loadingMore = MutableLiveData(false)
    @JvmField val showHeader = MutableLiveData(false)
    @JvmField val hasItems = MutableLiveData(false)
    @JvmField val emptyMessage = MutableLiveData("")

    // a tapped notice: its detail, or its attachments
    val openDetail = LiveEvent<LeftImageDTO>()
    val openAttachment = LiveEvent<LeftImageDTO>()

    private var hasMore = true

    init {
        title.value = ""
        // Screens other than detail and the two attachment kinds are ignored.
        noticeAdapter.setClickListener { dto, _, screen ->
            when (screen) {
                NoticeScreen.NoticeDetail -> openDetail.value = dto
                NoticeScreen.NoticeAttachment, NoticeScreen.NoticeAttachmentSheet -> openAttachment.value = dto
                else -> {}
            }
        }
    }

    fun fetchData(refresh: Boolean) {
        val request = LeftImageRequest(
            startIndex = offset.toString(),
            menuId = mMenuDTO.id.toString()
        )
        // Offline, only a toast is shown; no flag or list changes.
        if (appHelper.isNetworkConnected()) {
            viewModelScope.launch {
                // A refresh starts from empty lists, so the page that arrives replaces what was
                // shown.
                if (refresh) {
                    allItems.clear()
                    displayItems.clear()
                }
                refreshing.value = refresh
                loadingMore.value = !refresh
                showHeader.value = allItems.isEmpty()
                val response: List<LeftImageDTO> = plantRepository.leftImageList(mListTypeDTO.listSourceUrl(), request)
                if (response.isNotEmpty()) {
                    offset += response.size
                }
                // A page shorter than 10 rows ends paging: 10 rows keep hasMore true, while 7 rows
                // or none set it false.
                hasMore = (response.isNotEmpty() && response.size >= 10)
                allItems.addAll(response)
                // Loading more appends only the new rows; after a refresh displayItems is empty,
                // so copying allItems shows the same page.
                if (refresh.not()) displayItems.addAll(response) else displayItems.addAll(allItems)
                refreshing.value = false
                loadingMore.value = false
                showHeader.value = false
                hasItems.value = displayItems.isNotEmpty()
                emptyMessage.value = if (displayItems.isEmpty()) {
                    appHelper.getString(R.string.no_search_data)
                } else {
                    ""
                }
                // The highlight is cleared because the list now holds unfiltered rows.
                noticeAdapter.setHighlightText("")
                noticeAdapter.setItems(displayItems)
            }
        } else {
            appHelper.showToast(R.string.no_internet)
        }
    }

    /**
     * Drops the typed search and the loading flag and rebuilds the rows from every fetched item,
     * without a network call.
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
    @JvmField val emptyCheck: () -> Unit = {
        if (loadingMore.value!!.not() && loading.value!!.not() && hasMore) {
            // Passing false keeps the loaded rows and appends the next page at offset.
            fetchData(false)
        }
    }

}
