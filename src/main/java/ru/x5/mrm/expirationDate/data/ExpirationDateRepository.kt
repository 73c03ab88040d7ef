/*
 * Keeps the local copy of an expiration-date task in step with the task server and the GK
 * price-check service. loadTask fetches the task and looks up GK price data for its items in
 * batches. It maps the result to entities, sends the server any items whose absent-in-GK flag
 * differs, and then writes the task, items and stacks in one transaction. The other write methods
 * send one change to the server and store the server's reply locally, while subscribeOnTask
 * exposes the stored task as a flow. Network and database work runs on Dispatchers.IO.
 */
package ru.x5.mrm.expirationDate.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.dao.ExpirationDateTaskDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskApi
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskItemResponse
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskUpdateItemAbsentInGk
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskUpdateItemStatusesRequest
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskUpdateItemsAbsentInGkRequest
import ru.x5.mrm.expirationDate.data.api.ExpirationDateTaskUpdateStateRequest
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

/**
 * This is the largest number of PLUs sent in one GK price-check call. For example, a task with 250
 * items is sent as three requests of 100, 100 and 50.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100

class ExpirationDateRepository(
    private val expirationDateTaskApi: ExpirationDateTaskApi,
    private val gkApi: GkApi,
    private val expirationDateTaskDao: ExpirationDateTaskDao,
    private val taskDao: TaskDao,
    private val dbTransaction: DbTransaction
) {

    /**
     * Emits the stored task each time the DAO flow emits, dropping nulls. Collectors therefore see
     * nothing until the task has been saved, for example before the first loadTask completes.
     */
    fun subscribeOnTask(id: String) = expirationDateTaskDao.subscribeOnTask(id).flowOn(Dispatchers.IO).filterNotNull()

    suspend fun loadTask(taskId: String) = withContext(Dispatchers.IO) {
        val taskResponse = expirationDateTaskApi.getTask(taskId)
        // When there are no items, GK is never called and the mapper gets an empty price list.
        val entitiesWrapper = if (taskResponse.items.isNullOrEmpty()) {
            ExpirationDateTaskEntitiesWrapperMapper(response = taskResponse, prices = emptyList())
        } else {
            val gkProductsResponses = mutableListOf<PriceCheckResponse>()
            // Responses from every chunk are gathered into one list. If any chunk call throws,
            // loadTask fails before anything is written locally.
            taskResponse.items.chunked(CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE).forEach { itemResponses ->
                gkProductsResponses.addAll(
                    getProductsFromGk(itemResponses.map {
                        it.plu
                    })
                )
            }
            ExpirationDateTaskEntitiesWrapperMapper(response = taskResponse, prices = gkProductsResponses)
        }

        // This must follow mapping because absentInGk is derived from whether GK returned a price.
        // If this server call throws, updateTask is never reached and the local task stays as it
        // was.
        updateAbsentInGkIfNeed(taskId, taskResponse.items, entitiesWrapper.taskItemEntities)
        updateTask(taskId, entitiesWrapper)
    }

    private suspend fun updateTask(
        taskId: String,
        entitiesWrapper: ExpirationDateTaskEntitiesWrapper
    ) {
        // Both writes share one transaction, so the expiration-date task and the general task row
        // end a load with the same state.
        dbTransaction.withTransaction {
            expirationDateTaskDao.addOrUpdateTask(
                taskEntity = entitiesWrapper.taskEntity,
                items = entitiesWrapper.taskItemEntities,
                itemStacks = entitiesWrapper.taskItemStackEntities
            )
            taskDao.updateStateSuspend(taskId, entitiesWrapper.taskEntity.state)
        }
    }

    /**
     * Compares the server's isAbsentInGk for each item with the value computed from the GK lookup,
     * and sends the local value for every mismatch in one batch request. For example, if the
     * server marks an item present but GK returned nothing for its PLU, the item is sent with
     * true. Responses with no entity of the same id are skipped, and no request is made when
     * nothing differs.
     */
    private suspend fun updateAbsentInGkIfNeed(
        taskId: String,
        itemResponses: List<ExpirationDateTaskItemResponse>,
        entities: List<ExpirationDateTaskItemEntity>
    ) {
        val needUpdateItems = mutableListOf<ExpirationDateTaskUpdateItemAbsentInGk>()
        itemResponses.forEach { itemResponse ->
            entities.find { entity -> entity.id == itemResponse.id }?.let { entity ->
                if (itemResponse.isAbsentInGk != entity.absentInGk) {
                    needUpdateItems.add(ExpirationDateTaskUpdateItemAbsentInGk(entity.id, entity.absentInGk))
                }
            }
        }
        if (needUpdateItems.isNotEmpty()) {
            expirationDateTaskApi.updateTaskItemsAbsentInGk(taskId, ExpirationDateTaskUpdateItemsAbsentInGkRequest(needUpdateItems))
        }
    }

    suspend fun updateItemStatuses(
        taskId: String,
        itemId: String,
        updateItemStatusesRequest: ExpirationDateTaskUpdateItemStatusesRequest
    ) = withContext(Dispatchers.IO) {
        // The server's reply, not the request, is what gets stored, so the local status and
        // markdown flags match what the server returned.
        val itemResponse = expirationDateTaskApi.updateTaskItemStatuses(taskId, itemId, updateItemStatusesRequest)
        // A missing markdownUntil is stored as null; otherwise it is parsed as a plain
        // year-month-day date.
        val markdownUntil = itemResponse.markdownUntil?.let {
            it.parse(DateTimePattern.YYYY_MM_DD)
        }
        expirationDateTaskDao.updateTaskItem(
            taskId = taskId,
            // the item's row is keyed by its task and item (task_item_id), as the mapper stores it
            itemId = "${taskId}_$itemId",
            state = itemResponse.status,
            isWriteOffDone = itemResponse.isWriteOff,
            isMarkdownDone = itemResponse.isMarkdown,
            markdownUntil = markdownUntil
        )
    }

    /**
     * Copies the state and assignee from the general task table into the expiration-date task row,
     * so the general row must already hold the reassigned values. first() takes the first row
     * returned for the id.
     */
    suspend fun updateTaskAfterReassigned(taskId: String)  = withContext(Dispatchers.IO){
        val taskItemEntity = taskDao.getTaskByIdSuspend(taskId).first()
        expirationDateTaskDao.updateStateAndExecutor(
            taskId,
            taskItemEntity.state,
            taskItemEntity.assignedTo
        )
    }


    /**
     * Requests both the markdown and MRP expansions in one call as a comma-separated expand value;
     * the mapper reads markdown fields and mrp from the result.
     */
    suspend fun getProductsFromGk(values: List<String?>): List<PriceCheckResponse> = withContext(Dispatchers.IO) {
        gkApi.getPriceCheckSuspend(
            itemIds = values as List<String>,
            expand = "${ExpandType.MARKDOWN.type},${ExpandType.MRP.type}"
        )
    }

    suspend fun changeTaskState(
        taskId: String,
        updateStateRequest: ExpirationDateTaskUpdateStateRequest
    ) = withContext(Dispatchers.IO) {
        // The state written to both tables comes from the server response, and both updates run in
        // one transaction so the tables cannot disagree.
        val response = expirationDateTaskApi.updateTaskState(taskId, updateStateRequest)
        dbTransaction.withTransaction {
            expirationDateTaskDao.updateTaskState(taskId, response.state)
            taskDao.updateStateSuspend(taskId, response.state)
        }
    }
}
