/*
 * Reads a cached inventory product with its barcode rows, matched on PRODUCT_ID_COLUMN against the
 * product's ID_COLUMN.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.ProductBarcodeEntity

/**
 * Its shape and keys are identical to LocalInventoryProductCacheEntityWithBarcodes. Only the class
 * name differs.
 */
class LocalInventoryProductCacheWithBarcodes(
    @Embedded val product: LocalInventoryProductCacheEntity,
    @Relation(
        parentColumn = LocalInventoryProductCacheEntity.ID_COLUMN,
        entityColumn = ProductBarcodeEntity.PRODUCT_ID_COLUMN
    )
    val barcodes: List<ProductBarcodeEntity>
)
