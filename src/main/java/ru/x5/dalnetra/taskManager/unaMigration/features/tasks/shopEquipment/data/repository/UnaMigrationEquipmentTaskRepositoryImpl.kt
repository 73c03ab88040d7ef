/*
 * Keeps the locally stored equipment task in step with the server and fetches price checks for
 * scanned barcodes. Most writes follow one path: call EquipmentTaskApi, read the task's current
 * item rows from the database, combine both through EquipmentTaskWrapperMapper, then pass the
 * result to updateTask. updateTask rewrites the task, its items, its state in the general task
 * table and its attachments in one transaction. All work runs on Dispatchers.IO. getTask reads
 * only the local copy, so the task must have been stored by loadTask or another write first.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskDao
import ru.x5.dalnetra.aura.common.database.dao.EquipmentTaskItemDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.EquipmentTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.AttachmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.EquipmentTaskWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.StateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper.EquipmentTaskMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper.EquipmentTaskProductHelper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper.EquipmentTaskWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper.GkProductMapperAndSorter
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper.ItemToItemRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.UnaMigrationEquipmentTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Item
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.PostScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity

private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"

internal class UnaMigrationEquipmentTaskRepositoryImpl(
    private val api: EquipmentTaskApi,
    private val productApi: ProductApi,
    private val taskDao: TaskDao,
    private val attachmentDao: AttachmentDao,
    private val equipmentTaskDao: EquipmentTaskDao,
    private val equipmentTaskItemDao: EquipmentTaskItemDao,
    private val dbTransaction: DbTransaction
) : UnaMigrationEquipmentTaskRepository {

    override suspend fun fetchGkProducts(barCodes: List<String>): List<GkProduct> {
        return withContext(Dispatchers.IO) {
            // A null response becomes an empty list, so the result is then empty rather than a
            // failure.
            val gkProductList = productApi.fetchPriceChecks(barCodes).orEmpty()
            return@withContext GkProductMapperAndSorter(gkProductList)
        }
    }

    /**
     * Refreshes only the stock of items already stored for the task; every other column is carried
     * over unchanged.
     */
    override suspend fun updateItemsFromGk(taskId: String) {
        withContext(Dispatchers.IO) {
            val currentItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
            // With no stored items there is nothing to refresh, and no price-check request is
            // made.
            if (currentItemEntities.isEmpty()) return@withContext
            val updatedItems: MutableList<EquipmentTaskItemEntity> = mutableListOf()
            val priceChecks = productApi.fetchPriceChecks(currentItemEntities.map { it.plu }).orEmpty()
            for (item in currentItemEntities) {
                // Matched by article against plu, first match wins. An item with no match gets a
                // null stock, e.g. stored plus "1" and "2" with checks returned only for "1" leave
                // item "2" with stock null.
                val gkItem = priceChecks.firstOrNull { it.article == item.plu }
                // Every field is copied from the stored row except the stock, which is taken from the
                // price check.
                updatedItems.add(
                    EquipmentTaskItemEntity(
                        id = item.id,
                        taskId = item.taskId,
                        name = item.name,
                        plu = item.plu,
                        categoryId = item.categoryId,
                        photo = item.photo,
                        quantity = item.quantity,
                        unit = item.unit,
                        stock = gkItem?.stock,
                        subTaskType = item.subTaskType
                    )
                )
            }

            equipmentTaskItemDao.insertItems(updatedItems)
        }
    }

    override suspend fun getTask(taskId: String): EquipmentTask {
        return withContext(Dispatchers.IO) {
            // Throws a NullPointerException if the task has not been stored locally yet.
            return@withContext EquipmentTaskMapper(equipmentTaskDao.getTask(taskId)!!)
        }
    }

    override suspend fun loadTask(taskId: String) {
        withContext(Dispatchers.IO) {
            // The local item rows are read after the network call and handed to the mapper
            // together with the server response.
            val taskResponse = api.getTask(taskId)
            val currentItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
            val wrappedEntities = EquipmentTaskWrapperMapper(taskResponse, currentItemEntities)
            updateTask(wrappedEntities)
        }
    }

    override suspend fun updateState(taskId: String, newState: TaskState, isForce: Boolean?) {
        withContext(Dispatchers.IO) {
            // The state goes to the server as the enum constant's name in lower case, with no DTO
            // state and the given force flag.
            val taskResponse = api.changeStateTask(
                taskId,
                StateRequestBody(newState.name.toDefaultLowerCase(), null, isForce)
            )
            // This path skips updateTask: only the server's new state is written, to both the
            // equipment-task and general task tables, while items and attachments stay as they
            // are.
            equipmentTaskDao.updateState(taskId, taskResponse.newState)
            taskDao.updateStateSuspend(taskId, taskResponse.newState)
        }
    }

    /**
     * Sends only the numeric DTO state. Unlike updateState, the whole returned task is stored
     * through updateTask.
     */
    override suspend fun updateDtoState(taskId: String, stateDto: Int) {
        withContext(Dispatchers.IO) {
            val taskResponse = api.changeStateDto(
                taskId,
                StateRequestBody(null, stateDto, null)
            )
            val currentItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
            val wrappedEntities = EquipmentTaskWrapperMapper(taskResponse, currentItemEntities)
            updateTask(wrappedEntities)
        }
    }

    /**
     * Also called by updateItems after the scanned items have been worked out.
     */
    override suspend fun updateItemStatus(taskId: String, items: List<Item>) {
        withContext(Dispatchers.IO) {
            val taskResponse = api.updateItems(
                taskId,
                items.map { item -> ItemToItemRequestMapper(item) }
            )
            val currentItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
            val wrappedEntities = EquipmentTaskWrapperMapper(taskResponse, currentItemEntities)
            updateTask(wrappedEntities)
        }
    }

    override suspend fun updateItems(
        taskId: String,
        barCodes: List<String>,
        gkProductList: List<GkProduct>,
        currentProductList: List<EquipmentTaskProduct>,
        subState: SubStateTask
    ): PostScanData {
        // EquipmentTaskProductHelper returns a pair: the second part is sent to the server as item
        // changes, the first is returned to the caller. If the server call throws, no PostScanData
        // is returned.
        return withContext(Dispatchers.IO) {
            val productListAndItemList =
                EquipmentTaskProductHelper(barCodes, gkProductList, currentProductList, subState)
            updateItemStatus(taskId, productListAndItemList.second)
            return@withContext productListAndItemList.first
        }
    }

    override suspend fun updateAttachments(taskId: String, photoPaths: List<String>) {
        withContext(Dispatchers.IO) {
            // Each photo is read from disk and sent as a data URI. A path whose MIME type cannot
            // be found falls back to JPEG, giving "data:image/jpeg;base64,...".
            val attachments = photoPaths.map { path ->
                val name = FileUtils.getFileName(path)
                val mimeType = FileUtils.getMimeType(path) ?: "image/jpeg"
                val base64 = decodeImageFileToBase64(path)
                AttachmentRequest(name, "data:${mimeType};base64,${base64}")
            }
            val taskResponse = api.updateAttachments(taskId, attachments)
            val currentItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
            val wrappedEntities = EquipmentTaskWrapperMapper(taskResponse, currentItemEntities)
            updateTask(wrappedEntities)
        }
    }

    override suspend fun deleteAttachments(taskId: String, urls: List<String>) {
        withContext(Dispatchers.IO) {
            // Attachments are removed by URL, then the returned task is stored the same way as
            // after other writes.
            val taskResponse = api.deleteAttachments(taskId, urls)
            val currentItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
            val wrappedEntities = EquipmentTaskWrapperMapper(taskResponse, currentItemEntities)
            updateTask(wrappedEntities)
        }
    }

    private suspend fun updateTask(entitiesWrapper: EquipmentTaskWrapper) {
        withContext(Dispatchers.IO) {
            // The writes share one transaction so the task, its items, its state and its
            // attachments are stored together.
            dbTransaction.withTransaction {
                equipmentTaskDao.update(entitiesWrapper.entity)
                equipmentTaskItemDao.update(entitiesWrapper.entity.id, entitiesWrapper.itemEntities)
                taskDao.updateStateSuspend(entitiesWrapper.entity.id, entitiesWrapper.entity.state)
                // Attachments hang off the task id and off "taskId_itemId" for each item, e.g.
                // task "T1" with items "5" and "7" gives ["T1", "T1_5", "T1_7"].
                val attachmentParentIds = mutableListOf<String>().apply {
                    add(entitiesWrapper.entity.id)
                    addAll(entitiesWrapper.itemEntities.map { entitiesWrapper.entity.id + "_" + it.id })
                }
                // Old attachments for all those parents are deleted before the new ones are
                // written, so attachments absent from the server response do not remain.
                attachmentDao.nukeByParentIdsSuspend(attachmentParentIds)
                attachmentDao.updateAttachmentsSuspend(
                    listOf(entitiesWrapper.attachmentEntitiesWrapper)
                )
            }
        }
    }
}
