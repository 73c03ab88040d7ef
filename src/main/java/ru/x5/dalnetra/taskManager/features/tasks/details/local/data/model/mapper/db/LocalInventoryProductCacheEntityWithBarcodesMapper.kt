/*
 * Maps a product row joined with its barcode rows to the domain product. It pulls the barcode
 * string out of each row and hands the list to the single-entity mapper.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db

import ru.x5.dalnetra.aura.common.database.entities.wrapper.LocalInventoryProductCacheEntityWithBarcodes
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct

fun LocalInventoryProductCacheEntityWithBarcodes.toLocalInventoryTaskProduct(): LocalInventoryTaskProduct {
    return product.toLocalInventoryTaskProduct(barcodes.map { barcodeEntity -> barcodeEntity.barcode })
}
