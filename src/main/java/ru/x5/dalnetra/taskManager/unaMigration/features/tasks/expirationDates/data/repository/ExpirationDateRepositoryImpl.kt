/*
 * Keeps the local database copy of an expiration-date task in step with the task server and adds
 * product data from GK. Screens observe the task through subscribeOnTask, which maps each non-null
 * emission of the DAO subscription. loadTask fills the stored rows by fetching the task, fetching
 * price checks for its PLUs, reconciling absent-in-GK flags with the server, and then saving. Item
 * status and task state changes go to the server first, and only the values it returns are written
 * locally.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import ru.x5.dalnetra.aura.common.database.dao.ExpirationDateTaskDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.api.ExpirationDateTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateItemAbsentInGk
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateItemStatusesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateItemsAbsentInGkRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateStateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.mapper.ExpirationDateTaskEntitiesWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.mapper.ExpirationDateTaskMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskEntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskUpdateItemStatuses
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskUpdateState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ScannedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

private const val CHUNK_PRICE_CHECK_REQUEST_LIST_SIZE = 100

internal class ExpirationDateRepositoryImpl(
    private val expirationDateTaskApi: ExpirationDateTaskApi,
    private val expirationDateTaskDao: ExpirationDateTaskDao,
    private val productApi: ProductApi,
    private val taskDao: TaskDao
) : ExpirationDateRepository {

    /**
     * flowOn(Dispatchers.IO) moves only the DAO subscription upstream of it onto IO; filterNotNull
     * skips emissions where no task row exists, so mapping runs in the collector's context and
     * only on stored tasks.
     */
    override fun subscribeOnTask(id: String): Flow<ExpirationDateTask> =
        expirationDateTaskDao
            .subscribeOnTask(id)
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .map(ExpirationDateTaskMapper::invoke)

    /**
     * Order matters: the absent-in-GK reconciliation reads the mapped entities, so mapping must
     * finish first, and local storage comes last, so a failing server call leaves the local copy
     * untouched.
     */
    override suspend fun loadTask(taskId: String) = withContext(Dispatchers.IO) {
        val taskResponse = expirationDateTaskApi.getTask(taskId)
        val taskEntitiesWrapper =
            if (taskResponse.items.isEmpty()) {
                // A task without items makes no GK request at all; the mapper receives an empty
                // price-check list.
                ExpirationDateTaskEntitiesWrapperMapper(taskResponse, emptyList<PriceCheckResponse>())
            } else {
                // Products are requested from GK in chunks of 100 PLUs
                val gkItemsByPlu = mutableListOf<PriceCheckResponse>().apply {
                    // Example: 250 items give chunks of 100, 100 and 50, so there are three
                    // fetchPriceChecks calls, and their results are appended in order into one
                    // list.
                    taskResponse.items.chunked(100)
                        .forEach { items ->
                            val plus = items.map { it.plu }
                            val filledItems = getProductsFromGk(plus)
                            addAll(filledItems)
                        }
                }
                ExpirationDateTaskEntitiesWrapperMapper(taskResponse, gkItemsByPlu)
            }
        updateAbsentInGkIfNeed(
            taskId = taskId,
            itemResponses = taskResponse.items,
            entities = taskEntitiesWrapper.taskItemEntities
        )
        updateTask(
            taskId = taskId,
            entitiesWrapper = taskEntitiesWrapper
        )
    }

    override suspend fun updateItemStatuses(
        taskId: String,
        itemId: String,
        request: ExpirationDateTaskUpdateItemStatuses
    ) = withContext(Dispatchers.IO) {
        // The server's response, not the request, decides the stored status, write-off and
        // markdown fields.
        val itemResponse = expirationDateTaskApi.updateTaskItemStatuses(
            taskId,
            itemId,
            ExpirationDateTaskUpdateItemStatusesRequest(request.status)
        )
        // markdownUntil arrives as a date-only ISO string parsed by LocalDate.parse, which throws
        // on any other format; it is stored as that date at 00:00, and a null date stays null.
        expirationDateTaskDao.updateTaskItem(
            taskId,
            itemId,
            itemResponse.status,
            itemResponse.isWriteOff,
            itemResponse.isMarkdown,
            itemResponse.markdownUntil?.let { LocalDate.parse(it).atTime(0, 0) }
        )
    }

    override suspend fun updateTaskAfterReassigned(taskId: String) = withContext(Dispatchers.IO) {
        // Re-reads the general task record and copies its state and assignee into the
        // expiration-date task row, taking the first record the DAO returns for this id.
        val taskItemEntity = taskDao.getTaskByIdSuspend(taskId).first()
        expirationDateTaskDao.updateStateAndExecutor(
            taskId = taskId,
            newState = taskItemEntity.state,
            employeeId = taskItemEntity.assignedTo
        )
    }

    override suspend fun changeTaskState(taskId: String, request: ExpirationDateTaskUpdateState) =
        withContext(Dispatchers.IO) {
            val response =
                expirationDateTaskApi.updateTaskState(
                    taskId,
                    ExpirationDateTaskUpdateStateRequest(request.state)
                )
            // The returned state is written to both tables, so the expiration-date task and the
            // general task list show the same state.
            expirationDateTaskDao.updateTaskState(taskId, response.state)
            taskDao.updateStateSuspend(taskId, response.state)
        }

    override suspend fun getScannedProduct(scannedBarCode: String): ScannedProduct? {
        // Only the first price-check result is used; the method returns null when GK returns
        // nothing or when that result lacks an article or a full name.
        val priceCheckResponse = getProductsFromGk(listOf(scannedBarCode)).firstOrNull()
        val article = priceCheckResponse?.article
        val name = priceCheckResponse?.fullName
        return if (article != null && name != null) {
            ScannedProduct(article, name)
        } else null
    }

    /**
     * Asks for markdown and MRP expansions with each price check; a null API result becomes an
     * empty list, so callers never see null.
     */
    private suspend fun getProductsFromGk(values: List<String>) = withContext(Dispatchers.IO) {
        productApi.fetchPriceChecks(
            values,
            listOf(
                PriceCheckExpandType.MARKDOWN,
                PriceCheckExpandType.MRP
            )
        ).orEmpty()
    }

    private suspend fun updateTask(
        taskId: String,
        entitiesWrapper: ExpirationDateTaskEntitiesWrapper
    ) {
        // Saves the task, its items and its item stacks in one DAO call, then copies the task's
        // state into the general task table.
        expirationDateTaskDao.addOrUpdateTask(
            entitiesWrapper.taskEntity,
            entitiesWrapper.taskItemEntities,
            entitiesWrapper.taskItemStackEntities
        )
        taskDao.updateStateSuspend(taskId, entitiesWrapper.taskEntity.state)
    }

    // Sends the local "absent in GK" flag to the server for items where it differs from the response
    private suspend fun updateAbsentInGkIfNeed(
        taskId: String,
        itemResponses: List<ExpirationDateTaskItemResponse>,
        entities: List<ExpirationDateTaskItemEntity>
    ) {
        // Response items with no entity of the same id are skipped. Example: the response says
        // item A is present (false) while the entity marks it absent (true), so (A, true) is
        // queued.
        val needUpdateItems = mutableListOf<ExpirationDateTaskUpdateItemAbsentInGk>()
        itemResponses.forEach { itemResponse ->
            entities.find { it.id == itemResponse.id }?.let { entity ->
                if (itemResponse.isAbsentInGk != entity.absentInGk) {
                    needUpdateItems.add(
                        ExpirationDateTaskUpdateItemAbsentInGk(
                            entity.id,
                            entity.absentInGk
                        )
                    )
                }
            }
        }
        // No request is made when every compared flag already matches.
        if (needUpdateItems.isNotEmpty()) {
            expirationDateTaskApi.updateTaskItemsAbsentInGk(
                taskId,
                ExpirationDateTaskUpdateItemsAbsentInGkRequest(needUpdateItems)
            )
        }
    }
}
