package com.obnenix.myplant.ui.module.dashboard

import app.common.SettingsItem
import com.obnenix.myplant.data.model.DrawerItemDTO
import com.obnenix.myplant.data.model.PlantDTO
import com.obnenix.myplant.data.model.PlantSideMenuDTO

/**
 * A drawer entry as loadDrawerItems builds them: fixed entries have no image URL, side menus no
 * glyph (both empty then), and a side menu's link is its website.
 */
internal fun DrawerItemDTO(type: SettingsItem, icon: String?, iconUrl: String?, title: String, count: Int = 0, link: String = "") =
    DrawerItemDTO(type, icon ?: "", iconUrl ?: "", title, count, link)

internal val PlantDTO.sideMenus: List<PlantSideMenuDTO> get() = getSideMenus()
