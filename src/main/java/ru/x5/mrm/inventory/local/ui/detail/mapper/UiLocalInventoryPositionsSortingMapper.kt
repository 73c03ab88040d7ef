/*
 * Translates this screen's PositionSortType back into the shared UiLocalInventoryPositionsSorting,
 * mirroring PositionsSortTypeMapper so a round trip returns the same constant.
 */
package ru.x5.mrm.inventory.local.ui.detail.mapper

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.local.ui.detail.model.PositionSortType

object UiLocalInventoryPositionsSortingMapper : (PositionSortType) -> UiLocalInventoryPositionsSorting {

    override fun invoke(
        positionSortType: PositionSortType
    ): UiLocalInventoryPositionsSorting {
        // Exhaustive without else: adding a PositionSortType value forces a mapping here at
        // compile time.
        return when (positionSortType) {
            PositionSortType.LAST_COUNTED -> UiLocalInventoryPositionsSorting.LAST_COUNTED
            PositionSortType.NOT_COUNTED -> UiLocalInventoryPositionsSorting.NOT_COUNTED
            PositionSortType.UNIT -> UiLocalInventoryPositionsSorting.UNIT
        }
    }
}
