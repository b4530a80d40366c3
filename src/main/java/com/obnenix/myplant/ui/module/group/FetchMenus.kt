package com.obnenix.myplant.ui.module.group

import com.obnenix.myplant.data.model.MenuDTO

/**
 * Loads the sub-menus of the selected group menu into the list.
 */
suspend fun fetchMenus(viewModel: GroupMenuViewModel) {
    viewModel.loading.value = true
    val response = viewModel.plantRepository.groupMenus(viewModel.selectedMenu.id.toString())
    viewModel.loading.value = false
    viewModel.hasContent.value = response.isNotEmpty()
    viewModel.menuAdapter.setItems(response)
}

/**
 * Fetches the list type of a tapped sub-menu; new_screen menus publish it as listType, calendar
 * menus as groupType (same as the dashboard's FetchListTypeCoroutine).
 */
suspend fun fetchListType(viewModel: GroupMenuViewModel, menu: MenuDTO) {
    viewModel.loading.value = true
    val response = viewModel.plantRepository.listTypeData(menu.id.toString())
    viewModel.loading.value = false
    if (response != null) {
        when {
            "new_screen".equals(menu.type, true) -> viewModel.listTypeSource.value = response
            "calendar".equals(menu.type, true) -> viewModel.groupTypeSource.value = response
        }
    }
}
