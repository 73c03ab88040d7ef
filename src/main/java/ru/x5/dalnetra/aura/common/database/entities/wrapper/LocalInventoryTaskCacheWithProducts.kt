/*
 * Loads a cached inventory task, its cached products by task id, and each product's barcodes, as
 * two nested Room relations.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryTaskCacheEntity

/**
 * The entity is set to the product entity because each list element is a wrapper. Room then runs
 * the barcode relation for the loaded products.
 */
data class LocalInventoryTaskCacheWithProducts(
    @Embedded val task: LocalInventoryTaskCacheEntity,
    @Relation(
        entity = LocalInventoryProductCacheEntity::class,
        parentColumn = LocalInventoryTaskCacheEntity.TASK_ID_COLUMN,
        entityColumn = LocalInventoryProductCacheEntity.TASK_ID_COLUMN,
    )
    val products: List<LocalInventoryProductCacheEntityWithBarcodes>
)
