/*
 * Serves the top task screen through remote calls and an in-memory cache of the last fetched task.
 * fetchTopTask is the only method that writes to the cache, so collectors of subscribeOnTopTask
 * receive a task only after a fetch. setTaskState and setProductStatus send changes without
 * touching the cache, so collectors see those changes only after the next fetch. Product lookups
 * for PLU lists go through topTaskGkApi, with a fallback batch size for items and a same-day time
 * window for movements.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.format
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api.TopTaskApi
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api.TopTaskGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.datasource.TopTaskInMemoryDataSource
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper.toTopTaskGkProductList
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper.toTopTaskGkMovementsProductList
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper.toTopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskProductPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.TopTaskStatusChangeRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkItemProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkMovementsProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

internal class TopTaskRepositoryImpl(
    private val topTaskApi: TopTaskApi,
    private val topTaskGkApi: TopTaskGkApi,
) : TopTaskRepository {
    /**
     * Each repository instance creates its own cache, so tasks cached here are not visible to
     * other instances.
     */
    private val topTaskInMemoryDataSource = TopTaskInMemoryDataSource()

    override fun subscribeOnTopTask(): Flow<TopTask> {
        // filterNotNull drops null cache values, so collectors receive only real tasks and wait
        // until the first fetch.
        return topTaskInMemoryDataSource.dataFlow.filterNotNull()
    }

    override suspend fun fetchTopTask(
        sapId: String,
        taskId: String
    ): TopTask {
        return topTaskApi.fetchTask(
            sapId = sapId,
            taskId = taskId,
        ).toTopTask().also {
            // The cache is updated only after the API call and mapping succeed, and the same task
            // is returned; if either step throws, the cache keeps its old value.
            topTaskInMemoryDataSource.update(it)
        }
    }

    override suspend fun setTaskState(
        sapId: String,
        taskId: String,
        taskState: TaskState,
        isForce: Boolean?
    ) {
        // The request carries only taskState.state, and the cached task is left unchanged.
        topTaskApi.patchTask(
            sapId = sapId,
            taskId = taskId,
            topTaskStatusChangeRequest = TopTaskStatusChangeRequest(
                newState = taskState.state,
            )
        )
    }

    override suspend fun setProductStatus(
        sapId: String,
        taskId: String,
        productId: String,
        status: TopTaskProductStatusShelf,
        actualStock: Float,
        absentInGk: Boolean?,
    ) {
        // When the status has no statusShelf value, the method returns without making any request.
        val statusStateDB = status.statusShelf ?: return
        topTaskApi.patchProduct(
            sapId = sapId,
            taskId = taskId,
            productId = productId,
            topTaskProductPatchRequest = TopTaskProductPatchRequest(
                statusShelf = statusStateDB,
                actualStock = actualStock,
                absentInGk = absentInGk
            )
        )
    }

    /**
     * The batch size falls back to 15 when it is missing or not positive: null, 0 and -3 all
     * become 15, while 20 stays 20.
     */
    override suspend fun fetchGkProducts(pluList: List<String>, itemsBatchSize: Int?): List<TopTaskGkItemProduct> {
        return topTaskGkApi
            .getItems(
                pluList = pluList,
                itemsBatchSize = if (itemsBatchSize != null && itemsBatchSize > 0) itemsBatchSize else 15
            )
            .toTopTaskGkProductList()
    }

    override suspend fun fetchProductsWithSalesToday(pluList: List<String>): List<TopTaskGkMovementsProduct> {
        val now = LocalDateTime.now()
        // The window runs from 00:00 to 23:59 on the current local date. tomorrow holds 23:59 of
        // that same date, not a time on the next day.
        val today = now.date.atTime(
            time = LocalTime(hour = 0, minute = 0)
        )
        val tomorrow = now.date.atTime(
            time = LocalTime(hour = 23, minute = 59)
        )

        // Both bounds are sent as dateTimeISO strings, and the response is mapped to movement
        // products.
        return topTaskGkApi.postMovementsCriteriaSearch(
            pluList = pluList,
            dateFrom = today.format(LocalDateTimeFormat.dateTimeISO),
            dateTo = tomorrow.format(LocalDateTimeFormat.dateTimeISO),
        ).toTopTaskGkMovementsProductList()
    }
}
