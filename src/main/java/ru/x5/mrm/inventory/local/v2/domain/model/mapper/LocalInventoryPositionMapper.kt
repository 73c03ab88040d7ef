/*
 * Builds a domain inventory position from a data position and a deletable flag supplied by the
 * caller. LocalInventoryMapper passes true only for MANUAL inventories.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition

internal object LocalInventoryPositionMapper :
    (DataLocalInventoryPosition, Boolean) -> LocalInventoryPosition {
    /**
     * canBeDeleted is not read from the data and is stored exactly as passed in. Other fields keep
     * the same names, and photos always starts as null.
     */
    override fun invoke(
        data: DataLocalInventoryPosition,
        canBeDeleted: Boolean
    ): LocalInventoryPosition {
        // The photos are not known here (the products' photos are loaded separately).
        return LocalInventoryPosition(
            plu = data.plu,
            name = data.name,
            photos = null,
            categoryId = data.categoryId,
            categoryName = data.categoryName,
            stock = data.stock,
            countedQuantity = data.countedQuantity,
            barcodes = data.barcodes,
            unit = data.unit,
            canBeDeleted = canBeDeleted,
        )
    }
}
