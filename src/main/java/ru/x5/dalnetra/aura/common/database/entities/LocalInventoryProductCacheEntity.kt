/*
 * Holds one cached product row for an inventory task as an immutable data class, with constants
 * for the table and column names. Each row is keyed by a task id plus plu, and carries counted
 * units and packs, a sync status string and a kotlinx LocalDateTime of its last change.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

const val LOCAL_INVENTORY_PRODUCT_CACHE_TABLE = "local_inventory_products"
const val LOCAL_INVENTORY_PRODUCT_TASK_ID = "task_id"
const val LOCAL_INVENTORY_PRODUCT_PLU = "plu"
const val LOCAL_INVENTORY_PRODUCT_ID = "product_id"

/**
 * Counted quantities are nullable, separately for units (Double) and packs (Int), so a null stays
 * distinct from a zero count.
 */
data class LocalInventoryProductCacheEntity(
    val id: String,
    val taskId: String,
    val plu: String,
    val title: String,
    val quantityPerPackage: Double?,
    val stockAmount: Double?,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val pricePerUnit: Double?,
    val productUnit: String?,
    val countedQuantityUnits: Double?,
    val countedQuantityPacks: Int?,
    val syncStatus: String,
    val lastUpdatedAt: LocalDateTime,
    val categoryUi4Code: String?,
    val categoryUi4Name: String?,
) {
    companion object {
        /**
         * ID_COLUMN holds the plu column name, not LOCAL_INVENTORY_PRODUCT_ID.
         */
        const val ID_COLUMN = LOCAL_INVENTORY_PRODUCT_PLU
        const val TASK_ID_COLUMN = LOCAL_INVENTORY_PRODUCT_TASK_ID
    }
}
