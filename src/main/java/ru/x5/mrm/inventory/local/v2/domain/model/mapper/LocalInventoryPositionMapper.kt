package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition

internal object LocalInventoryPositionMapper :
    (DataLocalInventoryPosition, Boolean) -> LocalInventoryPosition {
    /**
     * canBeDeleted comes from the caller. LocalInventoryMapper passes true only for MANUAL
     * inventories.
     */
    override fun invoke(
        data: DataLocalInventoryPosition,
        canBeDeleted: Boolean
    ): LocalInventoryPosition {
        // Data stock becomes expectedStock and countedQuantity becomes stockFromCount. Stock is
        // always null after this mapping.
        return LocalInventoryPosition(
            plu = data.plu,
            name = data.name,
            stock = null,
            categoryId = data.categoryId,
            categoryName = data.categoryName,
            expectedStock = data.stock,
            stockFromCount = data.countedQuantity,
            barcodes = data.barcodes,
            unit = data.unit,
            canBeDeleted = canBeDeleted,
        )
    }
}
