/*
 * Syncs a task and its items between the task server, the product price-check service and the
 * local database. Each call runs on the IO dispatcher. Loads and item edits share one path: build
 * entities from the server response, optionally enrich them with price checks or with fields
 * already stored locally, push any changed absence flags back to the server, then save the task
 * and items and mirror the task state into the general task table. Screens observe the database
 * through subscribeOnTask, so every write shows up there.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.dao.TopTaskDao
import ru.x5.dalnetra.aura.common.database.entities.TopTaskItemEntity
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoDataMapper
import ru.x5.dalnetra.aura.common.features.products.data.mapper.PromoResponseToPromotionMapper
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.TopTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeCheckShelfItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeStateRequestBody
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.TopItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.mapper.PriceCheckShortMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.mapper.TopTaskShortEntitiesWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.mapper.TopTaskWithItemsMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.model.TopTaskShortEntitiesWrapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.PriceCheckShort
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItems
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100

internal class TopTaskRepositoryImpl(
    private val topTaskApi: TopTaskApi,
    private val productApi: ProductApi,
    private val topTaskDao: TopTaskDao,
    private val taskDao: TaskDao,
    private val dbTransaction: DbTransaction
) : TopTaskRepository {

    /**
     * Emissions of null, while the task is not yet stored, are dropped, so collectors see only
     * stored tasks; mapping runs on the IO dispatcher.
     */
    override fun subscribeOnTask(id: String): Flow<TopTaskWithItems> {
        return topTaskDao.subscribeOnTask(id)
            .filterNotNull()
            .map { TopTaskWithItemsMapper(it) }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the PLUs of the task's items after saving them. Price checks are fetched only on the
     * initial load; later loads keep the price-check fields already stored.
     */
    override suspend fun loadTask(taskId: String, isInitialLoad: Boolean): List<String> {
        return withContext(Dispatchers.IO) {
            val task = topTaskApi.getTask(taskId)
            // A task with no items skips the price-check requests even on the initial load.
            val taskEntitiesWrapper = if (isInitialLoad && task.items.isNotEmpty()) {
                // Price checks are requested in chunks of 100 PLUs
                val priceCheckResponses = mutableListOf<PriceCheckResponse>().apply {
                    // For 250 items this makes three sequential requests of 100, 100 and 50 PLUs,
                    // and the responses are appended in that order.
                    task.items.chunked(100).forEach { chunkTaskItemResponses ->
                        addAll(getProductsFromGkInternal(chunkTaskItemResponses.map { it.plu }))
                    }
                }

                TopTaskShortEntitiesWrapperMapper(task, priceCheckResponses)
            } else {
                TopTaskShortEntitiesWrapperMapper(task, listOf())
            }
            // Items built without price-check data take their name, prices, stock, promo data and
            // absence flag from the stored item with the same id.
            if (!isInitialLoad) {
                taskEntitiesWrapper.items = updateExistingTaskItems(taskEntitiesWrapper.items, taskId)
            }
            // Runs before the save, so if a server call here throws, the local database is left
            // unchanged.
            updateAbsentInGkIfNeed(taskId, task.items, taskEntitiesWrapper.items)
            updateTask(taskId, taskEntitiesWrapper)
            return@withContext taskEntitiesWrapper.items.map { it.plu }
        }
    }

    /**
     * Both writes run inside dbTransaction.withTransaction, and the general task table gets the
     * same state as the stored top task.
     */
    private suspend fun updateTask(
        taskId: String,
        entityWrapper: TopTaskShortEntitiesWrapper
    ) {
        withContext(Dispatchers.IO) {
            dbTransaction.withTransaction {
                topTaskDao.addOrUpdateTask(
                    entityWrapper.task,
                    entityWrapper.items
                )
                taskDao.updateStateSuspend(taskId, entityWrapper.task.state)
            }
        }
    }

    /**
     * Merges by id. If stored items contain id "A" but not "B", item "A" gets the stored
     * catalogue, price, stock, promo and absence values while keeping the fresh check fields, and
     * item "B" is returned as given.
     */
    private suspend fun updateExistingTaskItems(
        items: List<TopTaskItemEntity>,
        taskId: String
    ): List<TopTaskItemEntity> {
        // Returns early so an empty list needs no database read.
        if (items.isEmpty()) return items
        val existingTaskItemEntities = topTaskDao.itemsByTaskId(taskId)
        return items.map { taskItem ->
            val existingTaskItem = existingTaskItemEntities.firstOrNull { it.id == taskItem.id }
            if (existingTaskItem != null) {
                return@map taskItem.copy(
                    name = existingTaskItem.name,
                    categoryCode = existingTaskItem.categoryCode,
                    stock = existingTaskItem.stock,
                    unit = existingTaskItem.unit,
                    sellingPrice = existingTaskItem.sellingPrice,
                    regularPrice = existingTaskItem.regularPrice,
                    childCardPrice = existingTaskItem.childCardPrice,
                    promotionData = existingTaskItem.promotionData,
                    groupCode = existingTaskItem.groupCode,
                    isAbsentInGk = existingTaskItem.isAbsentInGk
                )
            } else {
                return@map taskItem
            }
        }
    }

    /**
     * Reports to the server every item whose local absence flag differs from the flag in the
     * server response; the local value wins.
     */
    private suspend fun updateAbsentInGkIfNeed(
        taskId: String,
        itemResponses: List<TopItemResponse>,
        entities: List<TopTaskItemEntity>
    ) {
        val needUpdateItems = mutableListOf<ChangeItemRequest>()
        itemResponses.forEach { itemResponse ->
            val entity = entities.find { it.id == itemResponse.id }
            // Server items with no matching entity are skipped.
            if (entity != null && itemResponse.isAbsentInGk != entity.isAbsentInGk) {
                needUpdateItems.add(
                    ChangeItemRequest(
                        id = entity.id,
                        absentInGk = entity.isAbsentInGk
                    )
                )
            }
        }
        if (needUpdateItems.isNotEmpty()) {
            // One request per changed item, sent one after another; a failure throws and the
            // remaining items are not sent.
            needUpdateItems.forEach {
                topTaskApi.changeItem(
                    taskId,
                    it
                )
            }

        }
    }

    /**
     * Copies the state and assignee from the first row returned for this task in the general task
     * table into the stored top task.
     */
    override suspend fun updateTaskAfterReassigned(taskId: String) {
        withContext(Dispatchers.IO) {
            val task = taskDao.getTaskByIdSuspend(taskId).first()
            topTaskDao.updateStateAndExecutor(taskId, task.state, task.assignedTo)
        }
    }

    /**
     * Sends one shelf-check result to the server and stores the task the server returns.
     */
    override suspend fun updateItem(
        taskId: String,
        itemId: String,
        actualStock: Float,
        statusShelf: Int?,
        statusPriceTag: Int?,
        isEnteredManually: Boolean,
        isTypeset: Boolean?
    ) {
        withContext(Dispatchers.IO) {
            val task = topTaskApi.changeCheckShelfItem(
                taskId,
                ChangeCheckShelfItemRequest(
                    itemId,
                    actualStock,
                    statusShelf,
                    statusPriceTag,
                    isEnteredManually,
                    isTypeset
                )
            )
            // No price checks are fetched here, so the next step restores the catalogue, price,
            // stock, promo and absence values from the stored items; otherwise the save would
            // replace them with whatever the mapper produced without price-check data.
            val taskEntitiesWrapper = TopTaskShortEntitiesWrapperMapper(task, emptyList())
            taskEntitiesWrapper.items = updateExistingTaskItems(taskEntitiesWrapper.items, taskId)
            updateTask(taskId, taskEntitiesWrapper)
        }
    }

    /**
     * Sends all values in one request with no chunking, then maps each response to the short
     * domain model.
     */
    override suspend fun getProductsFromGk(values: List<String>): List<PriceCheckShort> {
        return withContext(Dispatchers.IO) {
            return@withContext getProductsFromGkInternal(values).map { item ->
                PriceCheckShortMapper(item)
            }
        }
    }

    private suspend fun getProductsFromGkInternal(values: List<String>): List<PriceCheckResponse> {
        // A null result from the API becomes an empty list.
        return productApi.fetchPriceChecks(values, PriceCheckExpandType.NONE).orEmpty()
    }

    /**
     * The server receives the state's enum name in lower case. The state saved locally is the one
     * the server returns, not the one requested, and it is written to both tables in one
     * transaction.
     */
    override suspend fun changeTaskState(taskId: String, state: TaskState, isForce: Boolean?) {
        withContext(Dispatchers.IO) {
            val requestBody = ChangeStateRequestBody(state.name.toDefaultLowerCase(), isForce)
            val task = topTaskApi.changeTaskState(taskId, requestBody)
            dbTransaction.withTransaction {
                topTaskDao.updateTaskState(taskId, task.state)
                taskDao.updateStateSuspend(taskId, task.state)
            }
        }
    }

    /**
     * Returns null when no stored item of the task has this PLU. Otherwise it refetches that PLU's
     * price check, updates the stored item and returns its new stock, which may be null.
     */
    override suspend fun updateItemFromGk(taskId: String, plu: String): Float? {
        return withContext(Dispatchers.IO) {
            val oldEntity = topTaskDao.itemsByTaskId(taskId).firstOrNull { it.plu == plu }
            if (oldEntity == null) return@withContext null

            val priceCheckResponse = getProductsFromGkInternal(listOf(plu)).firstOrNull()

            // With no price-check response, every one of these fields becomes null and the item
            // counts as absent.
            val stock = priceCheckResponse?.stock
            val sellingPrice = priceCheckResponse?.sellingPrice
            val regularPrice = priceCheckResponse?.regularPrice
            val childCardPrice = priceCheckResponse?.childCardPrice
            val promotionData = priceCheckResponse?.promo?.let { PromoDataMapper(PromoResponseToPromotionMapper(it)) }
            val article = priceCheckResponse?.article
            // An article with selling price 49.9 gives false. A missing article, or a price of 0
            // or null (null counts as 0), gives true.
            val isAbsentInGk = article == null || (sellingPrice ?: 0f) <= 0f

            val newEntity = oldEntity.copy(
                stock = stock,
                sellingPrice = sellingPrice,
                regularPrice = regularPrice,
                childCardPrice = childCardPrice,
                promotionData = promotionData,
                isAbsentInGk = isAbsentInGk
            )

            // The server is told only when the absence flag flips, so a refresh that keeps the
            // flag makes no server call.
            if (oldEntity.isAbsentInGk != newEntity.isAbsentInGk) {
                topTaskApi.changeItem(
                    taskId,
                    ChangeItemRequest(
                        id = newEntity.id,
                        absentInGk = newEntity.isAbsentInGk
                    )
                )
            }

            topTaskDao.insertItems(listOf(newEntity))

            return@withContext newEntity.stock
        }
    }
}
