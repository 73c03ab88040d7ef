/*
 * Declares the operations a local inventory task relies on: reading task details, looking up
 * products by barcode, storing counted quantities together with a sync status, deleting products
 * or the task, and completing, finishing or sending products to recount. Every member suspends
 * except observeProduct, which returns a Flow so a caller can follow one product over time.
 * Several lookups and actions return nullable results, and the interface leaves the meaning of
 * their String values undefined.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.gk.LocalInventoryGkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSpecific

interface LocalInventoryRepository {
    suspend fun fetchSpecificTaskInfo(taskId: String): LocalInventoryTaskSpecific

    /**
     * The plu values are passed as a list, so several items of one inventory go in a single call.
     */
    suspend fun deleteItemLocalInventory(inventoryId: String, plues: List<String>): String?

    suspend fun completeLocalInventory(inventoryId: String, force: Boolean): String?

    suspend fun updateProductLocalQuantity(
        taskId: String,
        productId: String,
        countedQtyUnits: Double?,
        countedQtyPack: Int?,
        updatedInClientAt: LocalDateTime,
        localInventoryTaskProductSyncStatus: LocalInventoryTaskProductSyncStatus
    )

    /**
     * Unlike updateProductLocalQuantity, this takes no task id and no sync status, and nothing in
     * its signature stops both quantities from being null; the use case's non-null check guards
     * only updateProductLocalQuantity.
     */
    suspend fun setLocalDbProductPossibleNullQuantity(
        productId: String,
        countedQtyUnits: Double?,
        countedQtyPacks: Int?,
        updatedAt: LocalDateTime
    )

    /**
     * Takes only a barcode with no task id, unlike findProductByBarcode, and yields a different
     * type, LocalInventoryGkProduct.
     */
    suspend fun gkSearchProductByBarcode(barcode: String): LocalInventoryGkProduct?

    suspend fun findProductByBarcode(taskId: String, barcodeValue: String): LocalInventoryTaskProduct?

    suspend fun getFromDbLocalInventoryTaskInfo(taskId: String): LocalInventoryTask?

    suspend fun deleteTask(taskId: String)

    suspend fun deleteCachedProduct(productId: String)

    suspend fun addProductToEmptyTask(inventoryId: String, itemId: String): String?

    suspend fun getProductById(productId: String): LocalInventoryTaskProduct?

    fun observeProduct(productId: String): Flow<LocalInventoryTaskProduct?>

    /**
     * Sets one status for every listed id in a single call, whereas updateProductLocalQuantity
     * sets the status for one product along with its quantities.
     */
    suspend fun updateProductsSyncStatus(
        productIds: List<String>,
        status: LocalInventoryTaskProductSyncStatus
    )

    suspend fun replaceLocalInventoryTask(localInventoryTask: LocalInventoryTask)

    suspend fun finishCount(inventoryId: String): String?

    suspend fun updateProductListQuantityChanges(
        inventoryId: String,
        quantityChanges: List<LiProductQuantityChanges>
    ): String?

    suspend fun sendProductsToRecount(
        inventoryId: String,
        assigneeExternalId: Long?,
        pluList: List<String>
    ): String?

    suspend fun getProductsWithFailedSync(taskId: String): List<LocalInventoryTaskProduct>

    suspend fun isFirstRecountForTask(taskId: String): Boolean

    suspend fun hasProductWithProductId(taskId: String, productId: String): Boolean

}
