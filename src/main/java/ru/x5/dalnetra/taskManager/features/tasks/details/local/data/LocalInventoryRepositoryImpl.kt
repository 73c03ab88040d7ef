/*
 * Keeps local inventory tasks in a local cache database and sends count results to remote
 * inventory APIs. Reads of tasks and products come from LocalInventoryTaskCacheDao and are mapped
 * to domain models, and product observation is exposed as a Flow. Most remote calls first read the
 * store's sapCode from StoreInfoStorage and return only the response's correlationId, or null when
 * the API returns no response. Sync status is stored as the enum's name string, and a task is
 * cached as one snapshot of task, products and barcodes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data

import kotlin.time.Clock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.database.dao.LocalInventoryTaskCacheDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api.LocalInventoryApi
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.api.LocalInventoryGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventorySendToRecountRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db.toLocalInventoryProductCacheEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db.toLocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db.toLocalInventoryTaskCacheEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db.toLocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db.toProductBarcodeEntityList
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote.toLocalInventoryGkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote.toLocalInventoryProductRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote.toLocalInventoryTaskSpecific
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.gk.LocalInventoryGkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSpecific

/**
 * Implements LocalInventoryRepository by combining the main inventory API, the product lookup API,
 * the store info storage, the cache DAO and a database transaction helper.
 */
class LocalInventoryRepositoryImpl(
    private val localInventoryApi: LocalInventoryApi,
    private val localInventoryGkApi: LocalInventoryGkApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val localInventoryTaskCacheDao: LocalInventoryTaskCacheDao,
    private val dbTransaction: DbTransaction
) : LocalInventoryRepository {
    /**
     * Maps each emission of the DAO flow on its own, so the stream emits null while the product is
     * absent and a domain product once a row appears.
     */
    override fun observeProduct(productId: String): Flow<LocalInventoryTaskProduct?> {
        return localInventoryTaskCacheDao.observeProduct(productId).map { entity ->
            entity?.toLocalInventoryTaskProduct()
        }
    }

    /**
     * Looks up the product inside the given task by a barcode value and returns null when no
     * cached product matches.
     */
    override suspend fun findProductByBarcode(taskId: String, barcodeValue: String): LocalInventoryTaskProduct? {
        return localInventoryTaskCacheDao.findProductByBarcode(taskId, barcodeValue)?.toLocalInventoryTaskProduct()
    }

    override suspend fun hasProductWithProductId(taskId: String, productId: String): Boolean {
        return localInventoryTaskCacheDao.getProductById(productId) != null
    }

    override suspend fun updateProductLocalQuantity(
        taskId: String,
        productId: String,
        countedQtyUnits: Double?,
        countedQtyPack: Int?,
        updatedInClientAt: LocalDateTime,
        localInventoryTaskProductSyncStatus: LocalInventoryTaskProductSyncStatus
    ) {
        // The quantity write and the sync status write run in the same withTransaction block, so
        // both updates are grouped for this single product.
        dbTransaction.withTransaction {
            localInventoryTaskCacheDao.updateProductQuantity(
                productId = productId,
                countedQtyUnits = countedQtyUnits,
                countedQtyPacks = countedQtyPack,
                updatedAt = updatedInClientAt
            )
            // Goes through updateProductsSyncStatus, whose empty-list guard never triggers here
            // because the list always holds one id.
            updateProductsSyncStatus(
                productIds = listOf(productId),
                status = localInventoryTaskProductSyncStatus
            )
        }
    }

    override suspend fun updateProductListQuantityChanges(
        inventoryId: String,
        quantityChanges: List<LiProductQuantityChanges>
    ): String? {
        // checkNotNull throws IllegalStateException when store info or its sapCode is missing,
        // before any network request is made.
        val sapId = checkNotNull(storeInfoStorage.get()?.sapCode)
        val actualReadParams =
            quantityChanges.map { it.toLocalInventoryProductRequest() }.apply { if (isEmpty()) return null }
        val response = localInventoryApi.patchProducts(sapId, inventoryId, actualReadParams)

        // A null response from the API also yields null, so callers can't tell an empty change
        // list from a missing response.
        return response?.correlationId
    }

    override suspend fun fetchSpecificTaskInfo(taskId: String): LocalInventoryTaskSpecific {
        val sapId = checkNotNull(storeInfoStorage.get()?.sapCode)
        // Unlike most calls here, this result is not nullable: the API response is mapped directly
        // to LocalInventoryTaskSpecific.
        return localInventoryApi.getLocalInventorySpecificTask(sapId, taskId).toLocalInventoryTaskSpecific()
    }

    override suspend fun replaceLocalInventoryTask(localInventoryTask: LocalInventoryTask) {
        // The task entity gets an epoch-millisecond timestamp, while each product below gets its
        // own LocalDateTime.now(), evaluated separately for every product in the mapping lambda.
        val updatedAtMillis = Clock.epochMillisNow()
        val entity = localInventoryTask.toLocalInventoryTaskCacheEntity(updatedAtMillis)
        val productEntities = localInventoryTask.products.map {
            it.toLocalInventoryProductCacheEntity(
                localInventoryTask.taskId,
                LocalDateTime.now()
            )
        }
        // Collects the barcodes of all products into one flat list, so a task with two products of
        // three barcodes each produces six barcode entities.
        val barcodes = localInventoryTask.products.flatMap { it.toProductBarcodeEntityList() }
        // Task, products and barcodes are handed to the DAO together as one snapshot.
        localInventoryTaskCacheDao.replaceTaskSnapshot(entity, productEntities, barcodes)
    }

    override suspend fun getFromDbLocalInventoryTaskInfo(taskId: String): LocalInventoryTask? {
        return localInventoryTaskCacheDao.getTask(taskId)?.toLocalInventoryTask()
    }

    override suspend fun updateProductsSyncStatus(
        productIds: List<String>,
        status: LocalInventoryTaskProductSyncStatus
    ) {
        // An empty id list returns early, so the DAO is never asked to update zero rows.
        if (productIds.isEmpty()) return
        // The status is persisted by enum name, so renaming a LocalInventoryTaskProductSyncStatus
        // constant changes the value written to the cache.
        localInventoryTaskCacheDao.updateProductsSyncStatus(productIds, status.name)
    }

    override suspend fun getProductsWithFailedSync(taskId: String): List<LocalInventoryTaskProduct> {
        // Products counted as failed are those still marked NOT_SENT for this task.
        return localInventoryTaskCacheDao.getProductsBySyncStatus(
            taskId = taskId,
            syncStatus = LocalInventoryTaskProductSyncStatus.NOT_SENT.name
        ).map { it.toLocalInventoryTaskProduct() }
    }

    // The first recount is when no product of the task has been sent yet (none but NOT_SENT)
    override suspend fun isFirstRecountForTask(taskId: String): Boolean {
        return !localInventoryTaskCacheDao.hasAnySyncedProduct(
            taskId = taskId,
            sentStatus = LocalInventoryTaskProductSyncStatus.NOT_SENT.name
        )
    }

    override suspend fun getProductById(productId: String): LocalInventoryTaskProduct? {
        return localInventoryTaskCacheDao.getProductById(productId)?.toLocalInventoryTaskProduct()
    }

    override suspend fun finishCount(inventoryId: String): String? {
        val sapId = checkNotNull(storeInfoStorage.get()?.sapCode)
        return localInventoryApi.postFinishCountLocalInventoryTask(sapId, inventoryId)?.correlationId
    }

    override suspend fun sendProductsToRecount(
        inventoryId: String,
        assigneeExternalId: Long?,
        pluList: List<String>
    ): String? {
        // assigneeExternalId is sent as a string; a null id stays null in the request.
        val sapId = checkNotNull(storeInfoStorage.get()?.sapCode)
        val request = LocalInventorySendToRecountRequest(
            assigneeExternalId = assigneeExternalId?.toString(),
            pluList = pluList
        )
        return localInventoryApi.sendProductsToRecount(sapId, inventoryId, request)?.correlationId
    }

    override suspend fun completeLocalInventory(inventoryId: String, force: Boolean): String? {
        // Unlike the other remote calls, this one uses requireNotNull, so a missing sapCode raises
        // IllegalArgumentException with the given message.
        val sapId = requireNotNull(storeInfoStorage.get()?.sapCode) {
            "Store sapCode is required to complete local inventory"
        }
        return localInventoryApi.postCompleteLocalInventory(
            sapId = sapId,
            inventoryId = inventoryId,
            force = force
        )?.correlationId
    }

    override suspend fun gkSearchProductByBarcode(barcode: String): LocalInventoryGkProduct? {
        // The product lookup API needs only the barcode, without the store's sapCode.
        return localInventoryGkApi.getItem(barcode).toLocalInventoryGkProduct()
    }

    override suspend fun setLocalDbProductPossibleNullQuantity(
        productId: String,
        countedQtyUnits: Double?,
        countedQtyPacks: Int?,
        updatedAt: LocalDateTime
    ) {
        // Unlike updateProductLocalQuantity, this write leaves the sync status unchanged and runs
        // outside a transaction, and it accepts null quantities.
        localInventoryTaskCacheDao.setLocalDbProductPossibleNullQuantity(
            productId = productId,
            countedQtyUnits = countedQtyUnits,
            countedQtyPacks = countedQtyPacks,
            updatedAt = updatedAt
        )
    }

    override suspend fun deleteTask(taskId: String) {
        // Removes the cached task together with its products through a single DAO call.
        localInventoryTaskCacheDao.deleteTaskWithProducts(taskId)
    }

    override suspend fun deleteItemLocalInventory(inventoryId: String, plues: List<String>): String? {
        val sapId = checkNotNull(storeInfoStorage.get()?.sapCode)
        // The list of plu values is passed to the API unchanged, and the correlationId of the
        // response is returned.
        return localInventoryApi.deleteProductFromRemainTask(sapId, inventoryId, plues)?.correlationId
    }

    override suspend fun deleteCachedProduct(productId: String) {
        localInventoryTaskCacheDao.deleteProductsInTask(productId)
    }

    override suspend fun addProductToEmptyTask(inventoryId: String, itemId: String): String? {
        val sapId = checkNotNull(storeInfoStorage.get()?.sapCode)
        // Adds one item by its id to the remote task and returns the correlationId, or null when
        // there is no response.
        return localInventoryApi.addProductToEmptyTask(sapId, inventoryId, itemId)?.correlationId
    }
}
