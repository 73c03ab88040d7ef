/*
 * Loads, refreshes and changes manual tasks by calling the task API and the price-check API, then
 * writing the results to local DAOs. API responses go through ManualTaskEntitiesWrapperMapper and
 * are written in one database transaction, so the task, comments, attachments and task state
 * change together. Price data is fetched only on an initial load, and later refreshes copy prices
 * already stored for matching item ids.
 */
package ru.x5.mrm.manualTask.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.ManualTaskDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.ManualTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.ManualTaskWithAttachments
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.manualTask.data.api.ChangeItemRequest
import ru.x5.mrm.manualTask.data.api.ManualTaskApi
import ru.x5.mrm.manualTask.data.api.StatusRequestBody

private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100

class ManualTaskRepository(
    private val taskDao: TaskDao,
    private val taskApi: ManualTaskApi,
    private val manualTaskDao: ManualTaskDao,
    private val taskCommentDao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
    private val profileDao: ProfileDao,
    private val gkApi: GkApi,
    private val dbTransaction: DbTransaction
) {

    /**
     * flowOn moves the DAO work onto the IO dispatcher, and filterNotNull drops emissions while
     * the task row is absent, for example before the first load has saved it.
     */
    fun subscribeOnTask(id: String): Flow<ManualTaskWithAttachments> =
        manualTaskDao.subscribeOnTask(id).flowOn(Dispatchers.IO).filterNotNull()

    fun subscribeOnProfile(): Flow<ProfileWithSchedules?> =
        profileDao.subscribeOnProfile().flowOn(Dispatchers.IO)


    /**
     * isInitialLoad picks between fetching fresh prices, which overwrites stored ones, and keeping
     * the prices already stored for each item.
     */
    suspend fun loadTask(taskId: String, isInitialLoad: Boolean) {
        withContext(Dispatchers.IO) {
            val taskResponse = taskApi.getTask(taskId)
            val taskEntitiesWrapper: ManualTaskEntitiesWrapper = if (isInitialLoad && taskResponse.items.isNotEmpty()) {
                val priceCheckResponses = arrayListOf<PriceCheckResponse>()

                // Prices are requested in batches of 100 PLUs
                taskResponse.items.chunked(CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE).forEach { chunkTaskItemResponses ->
                    priceCheckResponses.addAll(gkApi.getPriceCheckSuspend(chunkTaskItemResponses.map { it.plu }))
                }

                ManualTaskEntitiesWrapperMapper(taskResponse, priceCheckResponses)
            } else {
                ManualTaskEntitiesWrapperMapper(taskResponse, emptyList())
            }

            // On a refresh the mapper had no prices, so stored values are copied back. Without
            // this, every reload would wipe prices and stock.
            if (!isInitialLoad) {
                taskEntitiesWrapper.taskItemEntities = updateExistingTaskItems(taskEntitiesWrapper.taskItemEntities, taskId)
            }

            updateTask(taskId, taskEntitiesWrapper)
        }
    }

    /**
     * Running the four writes in one transaction keeps the detail row and the task-list state in
     * step if any write fails.
     */
    private suspend fun updateTask(taskId: String, entityWrapper: ManualTaskEntitiesWrapper) {
        dbTransaction.withTransaction {
            manualTaskDao.addOrUpdate(taskId, entityWrapper.taskEntity, entityWrapper.taskItemEntities)
            taskCommentDao.updateCommentsSuspend(taskId, entityWrapper.commentEntities)
            attachmentDao.updateAttachmentsSuspend(entityWrapper.attachmentEntityWrappers)
            taskDao.updateStateSuspend(taskId, entityWrapper.taskEntity.state)
        }
    }

    /**
     * The state saved locally is the new state returned by the server, not the requested one, and
     * it is written to both the manual task and task tables.
     */
    suspend fun changeTaskStatus(taskId: String, state: String, isForce: Boolean?) {
        withContext(Dispatchers.IO) {
            val response = taskApi.changeStatus(taskId, StatusRequestBody(state, isForce))
            dbTransaction.withTransaction {
                manualTaskDao.updateState(taskId, response.newState)
                taskDao.updateStateSuspend(taskId, response.newState)
            }

        }
    }

    suspend fun getProductFromGk(scannedBarCode: String) = withContext(Dispatchers.IO) {
        return@withContext gkApi.getPriceCheckSuspend(listOf(scannedBarCode))
    }

    /**
     * The changed task returned by the server is saved the same way as a refresh, so item prices
     * come only from local storage.
     */
    suspend fun changeItem(taskId: String, changeItemRequest: ChangeItemRequest) {
        withContext(Dispatchers.IO) {
            val taskResponse = taskApi.changeItem(taskId, changeItemRequest)
            val taskEntitiesWrapper = ManualTaskEntitiesWrapperMapper(taskResponse, emptyList())
            taskEntitiesWrapper.taskItemEntities = updateExistingTaskItems(taskEntitiesWrapper.taskItemEntities, taskId)
            updateTask(taskId, taskEntitiesWrapper)
        }
    }

    // Keeps the price and stock data already stored for items that exist locally
    private fun updateExistingTaskItems(
        items: List<ManualTaskItemEntity>,
        taskId: String
    ): List<ManualTaskItemEntity> {
        // An empty item list returns early, which skips the DAO read.
        if (items.isEmpty()) {
            return items
        }

        val existingTaskItemEntities = manualTaskDao.getTaskItems(taskId)

        return items.map { taskItem ->
            val existingTaskItem = existingTaskItemEntities.find { it.id == taskItem.id }
            if (existingTaskItem != null) {
                taskItem.copy(
                    sellingPrice = existingTaskItem.sellingPrice,
                    stock = existingTaskItem.stock,
                    regularPrice = existingTaskItem.regularPrice,
                    promotionData = existingTaskItem.promotionData,
                    childCardPrice = existingTaskItem.childCardPrice
                )
            } else {
                taskItem
            }
        }
    }

    suspend fun updateTaskAfterReassigned(taskId: String) {
        withContext(Dispatchers.IO) {
            // first() fails when no task row exists for this id, so this must run only after the
            // task is stored locally.
            val taskItemEntity = taskDao.getTaskByIdSuspend(taskId).first()
            manualTaskDao.updateStateAndExecutor(taskId, taskItemEntity.state, taskItemEntity.assignedTo)
        }
    }
}
