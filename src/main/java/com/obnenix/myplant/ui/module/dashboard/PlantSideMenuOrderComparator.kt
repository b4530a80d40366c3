/*
 * Orders plant side menus by their order field, used to sort drawer entries before display.
 */
package com.obnenix.myplant.ui.module.dashboard

import com.obnenix.myplant.data.model.PlantSideMenuDTO
import java.util.Comparator

/**
 * Sorts ascending by `order`.
 */
class PlantSideMenuOrderComparator : Comparator<PlantSideMenuDTO> {
    override fun compare(menu1: PlantSideMenuDTO, menu2: PlantSideMenuDTO): Int = compareValues(menu1.order, menu2.order)
}
