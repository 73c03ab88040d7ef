/*
 * Turns a cached inventory product row back into the domain product. It rebuilds the unit, the
 * sync status and the category from their stored column values. Barcodes are not read from the
 * row; the caller passes them in. The public mapper copies the fields, and a private helper puts
 * the category together.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db

import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.products.common.domain.model.CategoryUi4
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus

/**
 * Barcodes default to an empty list, so a caller that has no joined barcode rows gets a product
 * with no barcodes.
 */
fun LocalInventoryProductCacheEntity.toLocalInventoryTaskProduct(
    barcodes: List<String> = emptyList()
): LocalInventoryTaskProduct {
    return LocalInventoryTaskProduct(
        id = id,
        plu = plu,
        title = title,
        productUnit = ProductUnit.of(productUnit)!!,
        photoUrl = imageUrl,
        thumbnailUrl = thumbnailUrl,
        countedQuantityUnits = countedQuantityUnits,
        countedQuantityPacks = countedQuantityPacks,
        stockAmount = stockAmount,
        quantityPerPackage = quantityPerPackage,
        pricePerUnit = pricePerUnit,
        updatedInClientAt = lastUpdatedAt,
        localInventoryTaskProductSyncStatus = LocalInventoryTaskProductSyncStatus.valueOf(
            syncStatus
        ),
        barcodes = barcodes,
        categoryUi4 = buildCategoryUi4(this)
    )
}

/**
 * Always returns a CategoryUi4 object and copies both columns as they are, so a product saved with
 * a null category reads back as a CategoryUi4 whose code and name are null, not as null.
 */
private fun buildCategoryUi4(entity: LocalInventoryProductCacheEntity): CategoryUi4 {
    return CategoryUi4(
        code = entity.categoryUi4Code,
        name = entity.categoryUi4Name
    )
}
