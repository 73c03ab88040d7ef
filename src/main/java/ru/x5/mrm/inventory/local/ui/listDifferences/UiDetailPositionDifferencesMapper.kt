/*
 * Converts a DifferenceInventoryPosition into the list's UI model. difference is counted minus
 * stock, and differenceAmount is that difference times the regular price. Because the object
 * implements a function type, it can be passed straight to map.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences

import ru.x5.mrm.inventory.local.ui.listDifferences.InventoryLocalListDifferencesScreenData.DifferenceInventoryPosition
import ru.x5.mrm.inventory.local.ui.listDifferences.model.UiDetailPositionDifferences

internal object UiDetailPositionDifferencesMapper : (DifferenceInventoryPosition) -> UiDetailPositionDifferences {
    override fun invoke(uiDifferenceInventoryPosition: DifferenceInventoryPosition): UiDetailPositionDifferences {
        // A missing count counts as zero in the arithmetic, and isCountedQuantityNull still
        // records that it was absent.
        val countedQuantity = uiDifferenceInventoryPosition.countedQuantity ?: 0.0F

        // Null when stock is unknown. A count of 3 against a stock of 5 gives -2.0, so a negative
        // value means fewer were counted than stocked.
        val difference = uiDifferenceInventoryPosition.stock?.let {
            countedQuantity.toDouble() - it
        }

        // Null when either price or difference is null. A difference of -2.0 at price 50 gives
        // -100.0.
        val differenceAmount = uiDifferenceInventoryPosition.regularPrice?.let { price ->
            difference?.times(price)
        }

        return UiDetailPositionDifferences(
            id = uiDifferenceInventoryPosition.id,
            name = uiDifferenceInventoryPosition.name,
            plu = uiDifferenceInventoryPosition.plu,
            stock = uiDifferenceInventoryPosition.stock,
            photoUrl = uiDifferenceInventoryPosition.thumbnail,
            fullSizePhotoUrl = uiDifferenceInventoryPosition.fullSize,
            count = countedQuantity,
            difference = difference,
            differenceAmount = differenceAmount,
            unit = uiDifferenceInventoryPosition.productUnit,
            isCountedQuantityNull = uiDifferenceInventoryPosition.countedQuantity == null
        )
    }
}
