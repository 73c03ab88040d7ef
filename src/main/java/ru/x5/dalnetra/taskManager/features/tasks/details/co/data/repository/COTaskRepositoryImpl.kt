/*
 * Keeps the local copy of a task with its items, comments and attachments in step with the server,
 * and exposes it as one observable value. Loads and item changes go through the same path: fetch
 * from the API, map the response into entity wrappers, optionally merge with stored items, then
 * write everything in one transaction. Status changes and reassignment only touch the state
 * columns. Price checks for items are requested only on the first load. Readers get updates
 * through a combined flow of the task, its comments and the profile.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.COTaskDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.entities.COTaskItemEntity
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.CommentsRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.COTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.StatusRequestBody
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper.COTaskEntitiesWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper.COTaskMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper.ChangeItemRequestMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.mapper.PriceCheckToGkProductMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.model.COTaskEntitiesWrapper
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.ChangeItemDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.PriceCheckResponseMapper

/**
 * Every public operation switches to the IO dispatcher itself, so callers may invoke it from any
 * context.
 */
internal class COTaskRepositoryImpl(
    private val taskDao: TaskDao,
    private val taskApi: COTaskApi,
    private val coTaskDao: COTaskDao,
    private val taskCommentDao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
    private val profileDao: ProfileDao,
    private val productApi: ProductApi,
    private val dbTransaction: DbTransaction,
    private val commentsRepository: CommentsRepository
) : COTaskRepository {

    override suspend fun loadTask(taskId: String, isInitialLoad: Boolean) {
        withContext(Dispatchers.IO) {
            val response = taskApi.getTask(id = taskId)
            // Price checks are fetched only on the initial load. Reloads pass an empty list to the
            // mapper and keep stored values through the merge step instead.
            val responses = if (isInitialLoad && response.items.isNotEmpty())
                // PLUs are sent in batches of at most 100. For 250 items that is three calls (100,
                // 100, 50), and their results are concatenated. A null batch result counts as an
                // empty list.
                response.items.chunked(100).flatMap {
                    productApi.fetchPriceChecks(it.map { it.plu }).orEmpty()
                }
            else emptyList()
            val entityWrapper = COTaskEntitiesWrapperMapper.invoke(response, responses)
            // On a reload, items already in the database are merged so their locally held fields
            // are not overwritten by the fresh server copy.
            if (!isInitialLoad) {
                entityWrapper.taskItemEntities = updateExistingTaskItems(
                    entityWrapper.taskItemEntities,
                    taskId
                )
            }
            updateTask(taskId, entityWrapper)
        }
    }

    private suspend fun updateTask(taskId: String, entityWrapper: COTaskEntitiesWrapper) {
        withContext(Dispatchers.IO) {
            // All writes share one transaction, so observers never see the task, comments,
            // attachments and state from different loads.
            dbTransaction.withTransaction {
                coTaskDao.addOrUpdate(
                    taskId = taskId,
                    entity = entityWrapper.taskEntity,
                    taskItemEntities = entityWrapper.taskItemEntities
                )
                taskCommentDao.updateCommentsSuspend(
                    parentId = taskId,
                    list = entityWrapper.taskCommentEntities
                )
                // Each item's comments are replaced under that item's own parent id, separately
                // from the task-level comments above.
                entityWrapper.itemCommentEntityWrappers.forEach {
                    taskCommentDao.updateCommentsSuspend(
                        parentId = it.parentId,
                        list = it.commentEntities
                    )
                }
                // Task-level and item-level attachments are combined and written in a single call.
                attachmentDao.updateAttachmentsSuspend(entityWrapper.attachmentEntityWrappers + entityWrapper.itemAttachmentEntityWrappers)
                // The state is also mirrored into the general task table so task lists reflect it.
                taskDao.updateStateSuspend(
                    id = taskId,
                    newState = entityWrapper.taskEntity.state
                )
            }
        }
    }

    override suspend fun changeTaskStatus(taskId: String, state: String, isForce: Boolean?) {
        withContext(Dispatchers.IO) {
            val response = taskApi.changeStatus(
                id = taskId,
                requestBody = StatusRequestBody(state = state, isForce = isForce)
            )
            // Both tables get the state the server reports back, which may differ from the
            // requested one.
            dbTransaction.withTransaction {
                coTaskDao.updateState(taskId, response.newState)
                taskDao.updateStateSuspend(taskId, response.newState)
            }
        }
    }

    /**
     * A scan can yield zero or more products. Responses that either mapper turns into null are
     * dropped.
     */
    override suspend fun getProductFromGk(scannedBarCode: String): List<GkProduct> {
        return withContext(Dispatchers.IO) {
            getProductFromGkInternal(scannedBarCode)
                .mapNotNull(PriceCheckResponseMapper::invoke)
                .mapNotNull(PriceCheckToGkProductMapper::invoke)
        }
    }

    private suspend fun getProductFromGkInternal(scannedBarCode: String): List<PriceCheckResponse> {
        return productApi.fetchPriceChecks(listOf(scannedBarCode)).orEmpty()
    }

    override suspend fun changeItem(taskId: String, changeItem: ChangeItemDomain) {
        withContext(Dispatchers.IO) {
            // The server answers a change with the whole task, which is then stored exactly like a
            // reload, including the merge with existing items.
            val body = ChangeItemRequestMapper.invoke(changeItem)
            val response = taskApi.changeItem(
                taskId = taskId,
                request = body
            )
            val entityWrapper = COTaskEntitiesWrapperMapper.invoke(
                response,
                emptyList()
            )
            entityWrapper.taskItemEntities = updateExistingTaskItems(
                entityWrapper.taskItemEntities,
                taskId
            )
            updateTask(taskId, entityWrapper)
        }
    }

    override suspend fun updateTaskAfterReassigned(taskId: String) {
        withContext(Dispatchers.IO) {
            // The state and assignee are copied from the first task row already stored for this id
            // into the task-specific table. No network call is made.
            val taskEntity = taskDao.getTaskByIdSuspend(taskId).first()
            coTaskDao.updateStateAndExecutor(
                taskId = taskId,
                newState = taskEntity.state,
                employeeId = taskEntity.assignedTo
            )
        }
    }

    override fun subscribeOnTask(taskId: String): Flow<FullCoTask> {
        // Nothing is emitted until the task and the profile exist, because nulls are filtered out
        // and combine waits for a first value from each source. After that, a change in any of the
        // three re-maps the full task.
        return combine(
            coTaskDao.subscribeOnTask(taskId).filterNotNull(),
            commentsRepository.subscribeOnCommentsFlow(taskId),
            profileDao.getFlow().filterNotNull()
        ) { attachments, comments, profile ->
            COTaskMapper.invoke(attachments, comments, profile)
        }.flowOn(Dispatchers.IO)
    }

    private suspend fun updateExistingTaskItems(
        items: List<COTaskItemEntity>,
        taskId: String
    ): List<COTaskItemEntity> {
        // Returning early skips the database read when there is nothing to merge.
        if (items.isEmpty()) return items
        // Stored items missing from the new list are not carried over into the result.
        val oldItems = coTaskDao.getTaskItems(taskId).orEmpty()
        return items.map {
            // This is a linear search per item. If the stored list repeats an id, the first match
            // is used. New items with no stored match pass through unchanged.
            val oldItem = oldItems.firstOrNull { oi -> oi.id == it.id }
            // An item already stored keeps its local fields; prices, stock and state come from the server
            oldItem?.copy(
                sellingPrice = it.sellingPrice,
                stock = it.stock,
                manualTaskState = it.manualTaskState,
                regularPrice = it.regularPrice,
                promotionData = it.promotionData,
                childCardPrice = it.childCardPrice
            ) ?: it
        }
    }
}
