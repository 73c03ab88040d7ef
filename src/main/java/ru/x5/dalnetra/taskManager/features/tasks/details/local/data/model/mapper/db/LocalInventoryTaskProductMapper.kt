/*
 * Prepares a domain product for storage. It produces one product row tied to the given task and,
 * separately, one barcode row per barcode, keyed by PLU.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.ProductBarcodeEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct

fun LocalInventoryTaskProduct.toLocalInventoryProductCacheEntity(
    taskId: String,
    lastUpdatedAt: LocalDateTime
) = LocalInventoryProductCacheEntity(
    id = id,
    taskId = taskId,
    plu = plu,
    title = title,
    quantityPerPackage = quantityPerPackage,
    stockAmount = stockAmount,
    imageUrl = photoUrl,
    thumbnailUrl = thumbnailUrl,
    pricePerUnit = pricePerUnit,
    productUnit = productUnit.code,
    countedQuantityUnits = countedQuantityUnits,
    countedQuantityPacks = countedQuantityPacks,
    syncStatus = localInventoryTaskProductSyncStatus.name,
    lastUpdatedAt = updatedInClientAt ?: lastUpdatedAt,
    categoryUi4Code = categoryUi4?.code,
    categoryUi4Name = categoryUi4?.name
)

/**
 * Builds one row per list entry with no deduplication, so a repeated barcode yields repeated rows
 * and an empty list yields no rows.
 */
fun LocalInventoryTaskProduct.toProductBarcodeEntityList(): List<ProductBarcodeEntity> {
    return barcodes.map { barcode ->
        ProductBarcodeEntity(
            plu = plu,
            barcode = barcode
        )
    }
}
