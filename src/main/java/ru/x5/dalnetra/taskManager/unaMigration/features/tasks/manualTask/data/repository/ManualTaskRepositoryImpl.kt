/*
 * Keeps a locally stored manual task in step with the remote task service and exposes it as a
 * reactive stream. Reads combine the stored task, its comments and the user profile into a domain
 * model, while loads and item changes fetch the task from the API, map it to entities and write
 * them through updateTask in one database transaction. On refreshes and item changes, items that
 * already exist locally keep their stored pricing, because those fetches carry no price data.
 * Status changes go to the API first, and the returned state is then written to both the manual
 * task and the general task tables.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ManualTaskDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskItemEntity
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.utils.priceTag.PriceTagActionHelper
import ru.x5.dalnetra.aura.common.features.products.domain.model.PriceTagActionType
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.ManualTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ChangeItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.StatusRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.mapper.ManualTaskEntitiesWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.mapper.ManualTaskMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskEntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

internal class ManualTaskRepositoryImpl(
    private val taskDao: TaskDao,
    private val taskApi: ManualTaskApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val manualTaskDao: ManualTaskDao,
    private val taskCommentDao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
    private val profileDao: ProfileDao,
    private val productApi: ProductApi,
    private val dbTransaction: DbTransaction,
) : ManualTaskRepository {

    /**
     * Nothing is emitted until every one of the three sources has produced a value, and
     * filterNotNull holds back emission while the task row or the profile is absent. After that, a
     * change in any source re-runs the mapper with the latest value of each.
     */
    override fun subscribeOnTask(id: String): Flow<ManualTask> {
        return combine(
            manualTaskDao.subscribeOnTask(id).filterNotNull(),
            taskCommentDao.getCommentsFlow(id),
            profileDao.subscribeOnProfileWithVacations().filterNotNull(),
        ) { manualTaskWithAttachments, taskCommentWithAttachmentsEntities, profileEntity ->
            ManualTaskMapper.invoke(
                taskWithAttachments = manualTaskWithAttachments,
                taskCommentEntities = taskCommentWithAttachmentsEntities,
                profileEntity = profileEntity.profile,
            )
        }
    }

    override suspend fun loadTask(taskId: String, isInitialLoad: Boolean, systemCode: TaskSystemCode) =
        withContext(Dispatchers.IO) {
            val storeCode = storeInfoStorage.get()?.sapCode.orEmpty()
            val manualTaskResponse = taskApi.getTask(taskId, systemCode, storeCode)

            // Price checks are requested only on the initial load of a task that has items. Other
            // loads pass an empty price list and rely on the merge step below to keep already
            // stored prices.
            val entitiesWrapper = if (isInitialLoad && manualTaskResponse.items.isNotEmpty()) {
                val allItems = ArrayList<PriceCheckResponse>()

                // Barcodes are sent in batches of 100, so a task with 250 items makes three
                // requests of 100, 100 and 50, and all results are collected into one list.
                manualTaskResponse.items.chunked(100).forEach { chunk ->
                    val productsFromGK = productApi.fetchPriceChecks(chunk.map { it.plu })
                    // A null batch response adds nothing, so items from that batch simply have no
                    // price data and no error is raised.
                    allItems.addAll(productsFromGK.orEmpty())
                }

                ManualTaskEntitiesWrapperMapper.invoke(
                    task = manualTaskResponse,
                    prices = allItems,
                )
            } else {
                ManualTaskEntitiesWrapperMapper.invoke(
                    task = manualTaskResponse,
                    prices = emptyList(),
                )
            }

            // On a refresh, items already in the database keep their locally stored price, stock
            // and promotion fields, since this fetch carried no prices.
            if (!isInitialLoad) {
                val updatedItems = entitiesWrapper.taskItemEntities.updateExistingTaskItems(
                    taskId = taskId,
                )
                entitiesWrapper.taskItemEntities = updatedItems
            }
            // The function's result is whatever updateTask returns, after all entities are
            // written.
            updateTask(taskId, entitiesWrapper)
        }

    override suspend fun updateTask(taskId: String, entityWrapper: ManualTaskEntitiesWrapper) {
        // All four writes share one transaction, so observers of the task, its comments and
        // attachments never see a partly written task.
        dbTransaction.withTransaction {
            manualTaskDao.addOrUpdate(
                taskId = taskId,
                entity = entityWrapper.taskEntity,
                taskItemEntities = entityWrapper.taskItemEntities,
            )
            taskCommentDao.updateCommentsSuspend(
                parentId = taskId,
                list = entityWrapper.commentEntities,
            )
            attachmentDao.updateAttachmentsSuspend(entityWrapper.attachmentEntityWrappers)
            // The general task table gets the same state as the manual task entity, keeping both
            // tables consistent.
            taskDao.updateStateSuspend(id = taskId, newState = entityWrapper.taskEntity.state)
        }
    }

    override suspend fun changeTaskStatus(
        taskId: String,
        state: String,
        isForce: Boolean?,
        systemCode: TaskSystemCode,
    ) = withContext(Dispatchers.IO) {
        // The store code is read from local storage for each call, and the locally saved state
        // comes from the server response rather than from the requested state.
        val response = taskApi.changeStatus(
            id = taskId,
            systemCode = systemCode,
            requestBody = StatusRequestBody(
                state = state,
                isForce = isForce,
            ),
            sapId = storeInfoStorage.get()?.sapCode.orEmpty(),
        )
        // Both tables are updated together, so the manual task state and the general task state
        // cannot diverge if one write fails.
        dbTransaction.withTransaction {
            manualTaskDao.updateState(taskId = taskId, newState = response.newState)
            taskDao.updateStateSuspend(id = taskId, newState = response.newState)
        }
    }

    override suspend fun getProductFromGk(scannedBarCode: String): GkProduct = withContext(Dispatchers.IO) {
        // Only the first price check returned for the barcode is used. When the response is null
        // or empty, an empty GkProduct is returned instead of an error.
        val response = productApi.fetchPriceChecks(listOf(scannedBarCode))?.firstOrNull()?.let { databaseItem ->
            var actionType: PriceTagActionType? = null
            val isOrderableFlag = databaseItem.isOrderableFlag
            val verificationStatus = databaseItem.verificationStatus
            val stock = databaseItem.stock
            // The price tag action is computed only when stock, the orderable flag and the
            // verification status are all present; otherwise it stays null. The selling price is
            // passed even if it is null.
            if (stock != null && isOrderableFlag != null && verificationStatus != null) {
                actionType = PriceTagActionHelper().getType(
                    isOrderableFlag = isOrderableFlag,
                    status = verificationStatus,
                    stock = stock,
                    sellingPrice = databaseItem.sellingPrice,
                )
            }
            GkProduct(
                plu = databaseItem.article,
                name = databaseItem.fullName,
                priceTagActionType = actionType,
            )
        } ?: GkProduct()
        return@withContext response
    }

    override suspend fun changeItem(taskId: String, itemId: String, manualTaskItemState: ManualTaskItemState) {
        withContext(Dispatchers.IO) {
            val taskResponse = taskApi.changeItem(
                taskId = taskId,
                changeItemRequest = ChangeItemRequest(
                    id = itemId,
                    statusManualTask = manualTaskItemState.id,
                ),
            )
            // The change response has no prices, so the mapper gets an empty list and the merge
            // step restores stored pricing for known items.
            val wrapper = ManualTaskEntitiesWrapperMapper.invoke(
                task = taskResponse,
                prices = emptyList()
            )
            val updatedEntities = wrapper.taskItemEntities.updateExistingTaskItems(taskId)
            wrapper.taskItemEntities = updatedEntities
            updateTask(
                taskId = taskId,
                entityWrapper = wrapper,
            )
        }
    }

    // Keeps the locally stored prices, stock and promotion data of items that are already saved.
    private suspend fun List<ManualTaskItemEntity>.updateExistingTaskItems(
        taskId: String,
    ): List<ManualTaskItemEntity> {
        // An empty list returns at once, without reading stored items from the database.
        if (isEmpty()) return this

        val existingTaskItemEntities = manualTaskDao.getTaskItems(taskId)

        val updatedEntities = map { updatedEntity ->
            val existingEntity = existingTaskItemEntities.find { it.id == updatedEntity.id }

            if (existingEntity != null) {
                // Arguments are positional and must follow the entity constructor's parameter
                // order exactly. Reordering the entity's fields would silently put values in the
                // wrong place, since several of them may share a type.
                ManualTaskItemEntity(
                    updatedEntity.id,
                    updatedEntity.taskId,
                    updatedEntity.plu,
                    updatedEntity.name,
                    updatedEntity.category,
                    updatedEntity.photoThumbnail,
                    updatedEntity.photoFullSize,
                    existingEntity.sellingPrice,
                    existingEntity.stock,
                    updatedEntity.unit,
                    updatedEntity.manualTaskState,
                    updatedEntity.groupCode,
                    existingEntity.regularPrice,
                    existingEntity.promotionData,
                    existingEntity.childCardPrice,
                )
            } else {
                // Items not yet stored locally are kept exactly as fetched, including their empty
                // pricing.
                updatedEntity
            }
        }

        return updatedEntities
    }

    /**
     * After a reassignment, the state and assignee are copied from the general task record into
     * the manual task, so no network call is made here.
     */
    override suspend fun updateTaskAfterReassigned(taskId: String) = withContext(Dispatchers.IO) {
        val taskEntity = taskDao.getTaskByIdSuspend(taskId).first()
        manualTaskDao.updateStateAndExecutor(
            taskId = taskId,
            newState = taskEntity.state,
            employeeId = taskEntity.assignedTo,
        )
    }
}

private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100
