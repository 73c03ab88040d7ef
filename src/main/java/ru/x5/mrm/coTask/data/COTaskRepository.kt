/*
 * Keeps the local database copy of one task in step with the server and exposes it as flows.
 * Loading and item changes fetch a server response and map it into entity wrappers. On a refresh
 * or an item change, price, stock and promo fields already stored for matching item ids are
 * carried over. All writes for a task go through updateTask inside one transaction, and price data
 * from the GK API is requested only on initial load.
 */
package ru.x5.mrm.coTask.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.COTaskDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.CoTaskWithAttachments
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/**
 * Maximum number of PLUs per price-check request; for example, 250 items give three requests of
 * 100, 100 and 50.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100

class COTaskRepository(
    val taskDao: TaskDao,
    private val taskApi: COTaskApi,
    val coTaskDao: COTaskDao,
    private val taskCommentDao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
    private val profileDao: ProfileDao,
    private val gkApi: GkApi,
    private val dbTransaction: DbTransaction,
) {
    /**
     * Null emissions are dropped, so collectors receive nothing until a stored row exists for the
     * id.
     */
    fun subscribeOnTask(id: String): Flow<CoTaskWithAttachments> {
        return coTaskDao.subscribeOnTask(id)
            .flowOn(Dispatchers.IO)
            .filterNotNull()
    }

    fun subscribeOnProfile(): Flow<ProfileWithSchedules?> {
        return profileDao.subscribeOnProfile().flowOn(Dispatchers.IO)
    }

    /**
     * With isInitialLoad true, prices are fetched for every item PLU and passed to the mapper.
     * Otherwise no prices are requested, and updateExistingTaskItems keeps the stored price fields
     * instead.
     */
    suspend fun loadTask(taskId: String, isInitialLoad: Boolean) {
        return withContext(Dispatchers.IO) {
            val taskResponse = taskApi.getTask(taskId)

            val precheckResponseList = if (!isInitialLoad) listOf() else {
                // Prices are requested in chunks of 100 PLUs
                if (taskResponse.items.isEmpty()) listOf() else {
                    val precheckResult = mutableListOf<PriceCheckResponse>()
                    // Chunks are requested one after another and their results appended in order;
                    // if any request throws, nothing is written to the database.
                    taskResponse.items.chunked(CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE).forEach { items ->
                        val plus = items.map { it.plu }
                        val priceCheckResponseList = gkApi.getPriceCheckSuspend(plus)
                        precheckResult.addAll(priceCheckResponseList)
                    }
                    precheckResult
                }
            }

            val taskEntityWrapper = COTaskEntitiesWrapperMapper.invoke(
                taskResponse,
                precheckResponseList
            )
            if (!isInitialLoad) {
                taskEntityWrapper.taskItemEntities = updateExistingTaskItems(
                    requestTaskItems = taskEntityWrapper.taskItemEntities,
                    taskId = taskId
                )
            }
            updateTask(
                taskId,
                taskEntityWrapper,
            )
        }
    }

    /**
     * Writes the task, its items, comments, attachments and task-list state within a single
     * transaction. Comments are updated once for the task, then once per item under that item's
     * parent id. Task and item attachments go in one combined call.
     */
    private suspend fun updateTask(
        taskId: String,
        entityWrapper: COTaskEntitiesWrapper,
    ) {
        dbTransaction.withTransaction {
            coTaskDao.addOrUpdate(
                taskId,
                entityWrapper.taskEntity,
                entityWrapper.taskItemEntities,
            )

            taskCommentDao.updateCommentsSuspend(
                taskId,
                entityWrapper.taskCommentEntities,
            )
            entityWrapper.itemCommentEntityWrappers.forEach { itemCommentWrapper ->
                taskCommentDao.updateCommentsSuspend(
                    itemCommentWrapper.parentId,
                    itemCommentWrapper.commentEntities,
                )
            }
            attachmentDao.updateAttachmentsSuspend(
                entityWrapper.attachmentEntityWrappers + entityWrapper.itemAttachmentEntityWrappers
            )
            taskDao.updateStateSuspend(taskId, entityWrapper.taskEntity.state)
        }
    }

    /**
     * Stores the state returned by the server, not the requested one, in both the task table and
     * the task-list table.
     */
    suspend fun changeTaskStatus(
        taskId: String,
        state: String,
        isForce: Boolean?,
    ) {
        withContext(Dispatchers.IO) {
            val response = taskApi.changeStatus(
                taskId,
                StatusRequestBody(
                    state,
                    isForce,
                )
            )
            dbTransaction.withTransaction {
                coTaskDao.updateState(taskId, response.newState)
                taskDao.updateStateSuspend(taskId, response.newState)
            }
        }
    }

    /**
     * Looks up a scanned barcode through the same price-check call used for PLUs, sent as a
     * one-element list.
     */
    suspend fun getProductFromGk(scannedBarCode: String): List<PriceCheckResponse> {
        return withContext(Dispatchers.IO) {
            gkApi.getPriceCheckSuspend(
                listOf(scannedBarCode)
            )
        }
    }

    /**
     * The server answers with the whole task, which is mapped without prices and then merged with
     * stored price fields before saving.
     */
    suspend fun changeItem(
        taskId: String,
        changeItemRequest: ChangeItemRequest,
    ) {
        withContext(Dispatchers.IO) {
            val taskResponse = taskApi.changeItem(
                taskId,
                changeItemRequest
            )
            val taskEntityWrapper = COTaskEntitiesWrapperMapper.invoke(
                taskResponse,
                emptyList()
            )
            taskEntityWrapper.taskItemEntities = updateExistingTaskItems(
                requestTaskItems = taskEntityWrapper.taskItemEntities,
                taskId = taskId
            )
            updateTask(
                taskId,
                taskEntityWrapper,
            )
        }
    }

    /**
     * Matches items by id: matches keep their stored selling price, stock, regular price,
     * promotion data and child card price, and new items stay as mapped. Empty input returns
     * before the database is read. Each item runs a linear search, so cost grows with the number
     * of items times the number of stored items.
     */
    private fun updateExistingTaskItems(
        requestTaskItems: List<COTaskItemEntity>,
        taskId: String
    ): List<COTaskItemEntity> {
        if (requestTaskItems.isEmpty()) return requestTaskItems

        val existingTaskItemEntities = coTaskDao.getTaskItems(taskId)
        // Для уже сохранённых позиций переносим ранее загруженные цены, остаток и промо-данные
        return requestTaskItems.map { taskItem ->
            val existingTaskItem = existingTaskItemEntities.find {
                it.id == taskItem.id
            }
            existingTaskItem?.let {
                taskItem.copy(
                    sellingPrice = existingTaskItem.sellingPrice,
                    stock = existingTaskItem.stock,
                    regularPrice = existingTaskItem.regularPrice,
                    promotionData = existingTaskItem.promotionData,
                    childCardPrice = existingTaskItem.childCardPrice,
                )
            } ?: taskItem
        }
    }

    suspend fun updateTaskAfterReassigned(
        taskId: String
    ) {
        withContext(Dispatchers.IO) {
            // Состояние и исполнителя берём из tasks
            val taskItemEntity = taskDao.getTaskByIdSuspend(taskId).first()
            coTaskDao.updateStateAndExecutor(
                taskId,
                taskItemEntity.state,
                taskItemEntity.assignedTo,
            )
        }
    }
}
