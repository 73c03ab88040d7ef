/*
 * Coordinates the top-task server API, the GK price and barcode APIs and two local DAOs. A task
 * load fetches the task and, on first load, GK prices in batches. On later loads it restores the
 * GK-derived fields from cached rows. It then reports changed absent-in-GK flags back to the
 * server and saves the task and items in one transaction. Other operations change state or single
 * items on the server and mirror the returned values into both the top-task table and the general
 * task table.
 */
package ru.x5.mrm.top.v2.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.dao.TopTaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.TopTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.TopTaskV2WithItems
import ru.x5.mrm.domain.promotion.PromotionToPromotionDataMapper
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.promotion.PromoResponseToPromotionMapper
import ru.x5.mrm.top.v2.data.api.TopTaskApi
import ru.x5.mrm.top.v2.data.model.ChangeCheckShelfItemRequest
import ru.x5.mrm.top.v2.data.model.ChangeItemRequest
import ru.x5.mrm.top.v2.data.model.ChangeStateRequestBody
import ru.x5.mrm.top.v2.data.model.TopItemResponse

/**
 * Maximum number of PLUs sent in one GK price-check call.
 */
private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100

class TopTaskRepository(
    private val topTaskApi: TopTaskApi,
    private val gkApi: GkApi,
    private val gkAuthApi: GkAuthApi,
    internal val topTaskDao: TopTaskDao,
    internal val taskDao: TaskDao,
    private val dbTransaction: DbTransaction,
) {
    /**
     * Null emissions from the DAO are dropped, so subscribers see nothing until the task row
     * exists.
     */
    fun subscribeOnTask(id: String): Flow<TopTaskV2WithItems> =
        topTaskDao.subscribeOnTask(id).flowOn(Dispatchers.IO).filterNotNull()

    /**
     * With isInitialLoad true, GK prices are fetched fresh. With false, no GK call is made and the
     * GK-derived fields come from the rows already stored.
     */
    suspend fun loadTask(
        taskId: String,
        isInitialLoad: Boolean
    ): TopTaskEntitiesWrapper = withContext(Dispatchers.IO) {
        val taskResponse = topTaskApi.getTask(taskId)
        val responses = mutableListOf<PriceCheckResponse>()

        // For example, 250 items give chunks of 100, 100 and 50, which means three sequential GK
        // calls whose results are combined before mapping.
        val taskEntitiesWrapper = if (isInitialLoad && taskResponse.items.isNotEmpty()) {
            // GK is queried in batches of 100 PLUs
            taskResponse.items.chunked(CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE).forEach { itemsChunk ->
                responses.addAll(getProductsFromGk(itemsChunk.map { it.plu }))
            }
            TopTaskEntitiesWrapperMapper(taskResponse, responses)
        } else {
            // With no prices, every item starts as absent in GK with null prices. On a non-initial
            // load the merge below then overwrites this for items already cached.
            TopTaskEntitiesWrapperMapper(taskResponse, listOf())
        }

        // On an initial load there is no merge, so freshly fetched GK values replace whatever was
        // cached.
        if (!isInitialLoad) {
            taskEntitiesWrapper.taskItemEntities =
                updateExistingTaskItems(taskEntitiesWrapper.taskItemEntities, taskId)
        }

        // The server is updated before the local save. If a changeItem call throws, the exception
        // propagates and updateTask is not reached.
        updateAbsentInGkIfNeed(taskId, taskResponse.items, taskEntitiesWrapper.taskItemEntities)
        updateTask(taskId, taskEntitiesWrapper)

        taskEntitiesWrapper
    }

    /**
     * The task and items are written together, and the task's state is copied into the general
     * task table in the same transaction, so both tables agree.
     */
    private suspend fun updateTask(taskId: String, entityWrapper: TopTaskEntitiesWrapper) {
        dbTransaction.withTransaction {
            topTaskDao.addOrUpdateTask(
                taskEntity = entityWrapper.taskEntity,
                items = entityWrapper.taskItemEntities
            )
            taskDao.updateStateSuspend(taskId, entityWrapper.taskEntity.state)
        }
    }

    /**
     * Keeps the server's fresh values for fields such as shelf and price-tag state and photos. It
     * replaces GK-derived fields with those from the stored row that has the same id. Items
     * without a stored row are returned unchanged.
     */
    private suspend fun updateExistingTaskItems(
        items: List<TopTaskItemEntity>,
        taskId: String
    ): List<TopTaskItemEntity> {
        // Skips the DAO query when there is nothing to merge.
        if (items.isEmpty()) return items

        val existingTaskItemEntities = topTaskDao.itemsByTaskId(taskId)
        return items.map {
            val existingTaskItem = existingTaskItemEntities.firstOrNull { existing ->
                existing.id == it.id
            }
            if (existingTaskItem != null) {
                it.copy(
                    name = existingTaskItem.name,
                    categoryCode = existingTaskItem.categoryCode,
                    stock = existingTaskItem.stock,
                    unit = existingTaskItem.unit,
                    sellingPrice = existingTaskItem.sellingPrice,
                    regularPrice = existingTaskItem.regularPrice,
                    childCardPrice = existingTaskItem.childCardPrice,
                    promotionData = existingTaskItem.promotionData,
                    groupCode = existingTaskItem.groupCode,
                    isAbsentInGk = existingTaskItem.isAbsentInGk,
                )
            } else {
                it
            }
        }
    }

    /**
     * Compares the server's flag on each item response with the locally computed flag and sends
     * one PATCH per mismatch. Response items with no entity of the same id are skipped.
     */
    private suspend fun updateAbsentInGkIfNeed(
        taskId: String,
        itemResponses: List<TopItemResponse>,
        entities: List<TopTaskItemEntity>,
    ) {
        val needUpdateItems = mutableListOf<ChangeItemRequest>()
        itemResponses.forEach { response ->
            entities.find { it.id == response.id }?.let { item ->
                if (response.isAbsentInGk != item.isAbsentInGk) {
                    needUpdateItems.add(
                        ChangeItemRequest(
                            id = item.id,
                            absentInGk = item.isAbsentInGk,
                        )
                    )
                }
            }
        }

        // Requests are sent one at a time, in item order.
        needUpdateItems.forEach { itemRequest ->
            topTaskApi.changeItem(
                taskId = taskId,
                changeItemRequest = itemRequest,
            )
        }
    }

    /**
     * Copies state and assignee from the general task record into the top-task record, the
     * opposite direction to updateTask.
     */
    suspend fun updateTaskAfterReassigned(
        taskId: String,
    ) {
        withContext(Dispatchers.IO) {
            val task = taskDao.getTaskByIdSuspend(taskId).first()
            topTaskDao.updateStateAndExecutor(taskId, task.state, task.assignedTo)
        }
    }

    /**
     * The server returns the whole updated task. It is mapped without GK prices, and cached GK
     * fields are then restored for known items. Unlike loadTask, no absent-in-GK sync is done
     * here.
     */
    suspend fun updateItem(
        taskId: String,
        changeCheckShelfItemRequest: ChangeCheckShelfItemRequest,
    ) {
        withContext(Dispatchers.IO) {
            val taskResponse = topTaskApi.changeCheckShelfItem(taskId, changeCheckShelfItemRequest)
            val taskEntitiesWrapper = TopTaskEntitiesWrapperMapper(taskResponse, listOf())
            taskEntitiesWrapper.taskItemEntities = updateExistingTaskItems(
                items = taskEntitiesWrapper.taskItemEntities,
                taskId = taskId,
            )
            updateTask(taskId, taskEntitiesWrapper)
        }
    }

    /**
     * ExpandType.NONE is passed as the expand parameter of the price check.
     */
    suspend fun getProductsFromGk(values: List<String>): List<PriceCheckResponse> =
        withContext(Dispatchers.IO) {
            gkApi.getPriceCheckSuspend(
                values,
                expand = ExpandType.NONE.type
            )
        }

    suspend fun changeTaskState(
        taskId: String,
        changeStateRequestBody: ChangeStateRequestBody
    ) {
        withContext(Dispatchers.IO) {
            val response = topTaskApi.changeTaskState(taskId, changeStateRequestBody)
            dbTransaction.withTransaction {
                topTaskDao.updateTaskState(taskId, response.state)
                taskDao.updateStateSuspend(taskId, response.state)
            }
        }

    }

    /**
     * Returns null only when the GK call raises GkHttpNoBodyException. If the returned type name
     * is not a GKBarcodeType constant, valueOf throws IllegalArgumentException, which is not
     * caught here.
     */
    suspend fun getBarcodeType(barcode: String): GKBarcodeType? = withContext(Dispatchers.IO) {
        try {
            val placement = gkAuthApi.barcodePlacement(barcode)
            GKBarcodeType.valueOf(placement.type)
        } catch (e: GkHttpNoBodyException) {
            null
        }
    }

    /**
     * Refreshes one stored item's stock, prices, promotion and absent flag from GK. Name, unit and
     * group codes stay as stored. Returns null if the task has no stored item with this PLU.
     */
    suspend fun updateItemFromGk(taskId: String, plu: String): TopTaskItemEntity? =
        withContext(Dispatchers.IO) {
            val items = topTaskDao.itemsByTaskId(taskId)
            val item = items.firstOrNull { it.plu == plu } ?: return@withContext null

            // Only the first response is used. An empty response makes gkItem null, so all
            // refreshed fields become null and the item counts as absent.
            val gkItem = getProductsFromGk(listOf(plu)).firstOrNull()
            val stock = gkItem?.stock
            val sellingPrice = gkItem?.sellingPrice
            val regularPrice = gkItem?.regularPrice
            val childCardPrice = gkItem?.childCardPrice
            val promotionData =
                PromotionToPromotionDataMapper(PromoResponseToPromotionMapper(gkItem?.promo))
            // This gives the same result as the mapper's rule: for example, sellingPrice 0 gives
            // true, while an article with sellingPrice 12.5 gives false.
            val isAbsentInGk = gkItem?.article == null || (gkItem.sellingPrice ?: 0f) <= 0f

            val itemEntity = item.copy(
                stock = stock,
                sellingPrice = sellingPrice,
                regularPrice = regularPrice,
                childCardPrice = childCardPrice,
                promotionData = promotionData,
                isAbsentInGk = isAbsentInGk,
            )
            // The server is notified only when the flag actually flips, and before the local row
            // is replaced.
            if (item.isAbsentInGk != itemEntity.isAbsentInGk) {
                topTaskApi.changeItem(
                    taskId = taskId,
                    changeItemRequest = ChangeItemRequest(
                        id = itemEntity.id,
                        absentInGk = itemEntity.isAbsentInGk,
                    )
                )
            }
            topTaskDao.insertItems(listOf(itemEntity))
            itemEntity
        }

}
