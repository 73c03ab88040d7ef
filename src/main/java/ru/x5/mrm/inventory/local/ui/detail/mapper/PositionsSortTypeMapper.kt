/*
 * Translates the shared positions-sorting choice into this screen's PositionSortType, each
 * constant to its same-named one. UiLocalInventoryPositionsSortingMapper does the reverse, so both
 * must change together to stay consistent.
 */
package ru.x5.mrm.inventory.local.ui.detail.mapper

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.local.ui.detail.model.PositionSortType

object PositionsSortTypeMapper : (UiLocalInventoryPositionsSorting) -> PositionSortType {

    override fun invoke(
        uiLocalInventoryPositionsSorting: UiLocalInventoryPositionsSorting
    ): PositionSortType {
        // There is no else branch, so a new sorting constant fails to compile until mapped here.
        return when (uiLocalInventoryPositionsSorting) {
            UiLocalInventoryPositionsSorting.LAST_COUNTED -> PositionSortType.LAST_COUNTED
            UiLocalInventoryPositionsSorting.NOT_COUNTED -> PositionSortType.NOT_COUNTED
            UiLocalInventoryPositionsSorting.UNIT -> PositionSortType.UNIT
        }
    }
}
