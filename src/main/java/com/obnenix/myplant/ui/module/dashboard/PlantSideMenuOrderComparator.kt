package com.obnenix.myplant.ui.module.dashboard

import com.obnenix.myplant.data.model.PlantSideMenuDTO
import java.util.Comparator

/**
 * Sorts ascending by `order`; any element that is not a `PlantSideMenuDTO` fails the cast.
 */
class PlantSideMenuOrderComparator<T> : Comparator<T> {
    override fun compare(menu1: T, menu2: T): Int = compareValues((menu1 as PlantSideMenuDTO).order, (menu2 as PlantSideMenuDTO).order)
}
