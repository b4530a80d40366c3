/*
 * Sorts elements ascending by MenuDTO order, casting each argument to MenuDTO.
 */
package plant.repository

import com.obnenix.myplant.data.model.MenuDTO

class MenuOrderSortComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as MenuDTO).order, (b as MenuDTO).order)
    }
}
