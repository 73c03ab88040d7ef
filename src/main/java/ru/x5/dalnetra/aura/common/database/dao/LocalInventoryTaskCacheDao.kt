/*
 * Room data access for a cached inventory task, its products and one shared barcode table.
 * replaceTaskSnapshot writes a task snapshot: it replaces the task row, drops that task's products
 * and all barcodes, then inserts fresh ones. Counts are then edited per product, and each edit
 * marks the row PENDING or SYNCED. Queries by sync status show what still needs sending. Reads
 * come either as one-shot suspend calls or as Flows that emit again when the queried tables
 * change.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryTaskCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.ProductBarcodeEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.LocalInventoryTaskCacheWithProducts

@Dao
interface LocalInventoryTaskCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(task: LocalInventoryTaskCacheEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(products: List<LocalInventoryProductCacheEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBarcodes(barcodes: List<ProductBarcodeEntity>)

    @Update
    suspend fun updateProducts(products: List<LocalInventoryProductCacheEntity>)

    @Update
    suspend fun updateTask(task: LocalInventoryTaskCacheEntity)

    @Transaction
    @Query(
        "UPDATE local_inventory_products " +
                "SET local_count_qty_units_cache = :countedQtyUnits, " +
                "local_count_qty_packs_cache = :countedQtyPacks, " +
                "sync_status = 'PENDING', " +
                "updated_at_local = :updatedAt " +
                "WHERE product_id = :productId"
    )
    /**
     * Stores a count entered on the device and marks the row PENDING, so getProductsBySyncStatus
     * with 'PENDING' returns it for sending; null arguments are written as NULL.
     */
    suspend fun updateProductQuantity(
        productId: String,
        countedQtyUnits: Double?,
        countedQtyPacks: Int?,
        updatedAt: LocalDateTime
    )

    @Transaction
    @Query(
        "UPDATE local_inventory_products " +
                "SET local_count_qty_units_cache = :countedQtyUnits, " +
                "local_count_qty_packs_cache = :countedQtyPacks, " +
                "updated_at_local = :updatedAt, " +
                "sync_status = 'SYNCED' " +
                "WHERE product_id = :productId"
    )
    /**
     * Writes the same columns as updateProductQuantity but marks the row SYNCED, so the stored
     * count, even a null one, is not returned as pending.
     */
    suspend fun setLocalDbProductPossibleNullQuantity(
        productId: String,
        countedQtyUnits: Double?,
        countedQtyPacks: Int?,
        updatedAt: LocalDateTime
    )

    @Transaction
    @Query(
        "UPDATE local_inventory_products " +
                "SET sync_status = :syncStatus, " +
                "updated_at_local = CURRENT_TIMESTAMP " +
                "WHERE product_id IN (:productIds)"
    )
    /**
     * Sets one status on every product whose id is in the list; the timestamp comes from SQLite
     * CURRENT_TIMESTAMP, not from the caller, and an empty list matches no rows.
     */
    suspend fun updateProductsSyncStatus(productIds: List<String>, syncStatus: String)

    @Query("DELETE FROM local_inventory_products WHERE task_id = :taskId")
    suspend fun deleteProductsByTask(taskId: String)

    /**
     * Products are deleted before the task row, inside one transaction, so a failure in either
     * step rolls back both.
     */
    @Transaction
    suspend fun deleteTaskWithProducts(taskId: String) {
        deleteProductsByTask(taskId)
        deleteTask(taskId)
    }

    @Transaction
    suspend fun replaceTaskSnapshot(
        task: LocalInventoryTaskCacheEntity,
        products: List<LocalInventoryProductCacheEntity>,
        barcodes: List<ProductBarcodeEntity>,
    ) {
        // REPLACE overwrites any existing task row with the same primary key.
        insertTask(task)
        deleteProductsByTask(task.taskId)
        // Deletes every barcode row, whichever task it came from; the table is refilled only from
        // this snapshot's barcodes.
        clearBarcodes()
        // Without products the barcodes are left cleared and nothing more is inserted
        if (products.isEmpty()) return
        insertProducts(products)
        insertBarcodes(barcodes)
    }

    @Query("DELETE FROM product_barcodes ")
    suspend fun clearBarcodes()

    @Query("DELETE FROM local_inventory_tasks WHERE task_id = :taskId")
    suspend fun deleteTask(taskId: String)

    /**
     * Matches on product_id alone, whatever task the product belongs to.
     */
    @Query("DELETE FROM local_inventory_products WHERE product_id = :productId")
    suspend fun deleteProductsInTask(productId: String)

    /**
     * Emits null while no task row with this id exists.
     */
    @Query("SELECT * FROM local_inventory_tasks WHERE task_id = :taskId")
    fun observeTask(taskId: String): Flow<LocalInventoryTaskCacheWithProducts?>

    @Query("SELECT * FROM local_inventory_tasks WHERE task_id = :taskId")
    suspend fun getTask(taskId: String): LocalInventoryTaskCacheWithProducts?

    @Query("SELECT lip.* FROM local_inventory_products lip WHERE lip.product_id = :productId")
    fun observeProduct(productId: String): Flow<LocalInventoryProductCacheEntity?>

    @Query("SELECT lip.* FROM local_inventory_products lip WHERE lip.product_id = :productId")
    suspend fun getProductById(productId: String): LocalInventoryProductCacheEntity?

    @Query("SELECT lip.* FROM local_inventory_products lip WHERE (SELECT plu FROM product_barcodes WHERE value = :barcodeValue) = lip.plu AND lip.task_id = :taskId")
    suspend fun findProductByBarcode(
        taskId: String,
        barcodeValue: String,
    ): LocalInventoryProductCacheEntity?

    @Query("SELECT lip.* FROM local_inventory_products lip WHERE lip.task_id = :taskId AND lip.sync_status = :syncStatus")
    suspend fun getProductsBySyncStatus(
        taskId: String,
        syncStatus: String
    ): List<LocalInventoryProductCacheEntity>

    /**
     * True when at least one product of the task has a status other than sentStatus; for example,
     * if the statuses are SYNCED and PENDING and sentStatus is SYNCED, it returns true, and a task
     * with no products gives false.
     */
    @Query("SELECT EXISTS(SELECT * FROM local_inventory_products lip WHERE lip.task_id = :taskId AND lip.sync_status <> :sentStatus)")
    suspend fun hasAnySyncedProduct(
        taskId: String,
        sentStatus: String,
    ): Boolean
}
