/*
 * Keeps the local planogram task tables in step with the server: tasks are observed from the
 * database, fetched or changed through the planogram task API, combined with product price checks
 * and planogram positions, and written back through updateTask. Each remote operation (load, state
 * change, adding or deleting segment photos) builds an EntitiesWrapper from the server response
 * plus product and position lists and hands it to updateTask. loadTask gets products and planogram
 * positions from the network, while the other remote operations reuse the items and positions
 * already stored for the task, so they read whatever an earlier loadTask saved. Work is moved onto
 * Dispatchers.IO.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.PlanogramTaskDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckExpandType
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.PlanogramTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.ChangeTaskStateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.SegmentAttachmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.DataPlanogramGkFromEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.DataPlanogramGkMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.DataPlanogramProductsFromEntitiesMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.DataPlanogramProductsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.DataPlanogramTaskMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.EntitiesWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.PlanogramProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper.PlanogramTaskMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramGk
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.EntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.UnaMigrationPlanogramTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTask

/**
 * Holds no state of its own; shared state lives in the DAOs, which are written inside updateTask's
 * transaction, except for updateTaskAfterReassigned.
 */
@Suppress("LongParameterList")
internal class UnaMigrationPlanogramTaskRepositoryImpl(
        private val planogramTaskApi: PlanogramTaskApi,
        private val productApi: ProductApi,
        private val planogramTaskDao: PlanogramTaskDao,
        private val taskDao: TaskDao,
        private val commentDao: TaskCommentDao,
        private val attachmentDao: AttachmentDao,
        private val dbTransaction: DbTransaction
) : UnaMigrationPlanogramTaskRepository {

    /**
     * Emits a freshly mapped task each time the stored row changes; null emissions, such as when
     * no row exists yet for taskId, are dropped, so the flow stays silent until a task is stored.
     * Mapping goes entity to data model to domain model.
     */
    override fun subscribeOnTask(taskId: String): Flow<UnaMigrationPlanogramTask> =
            planogramTaskDao.subscribeOnTaskById(taskId)
                    .filterNotNull()
                    .map { PlanogramTaskMapper(DataPlanogramTaskMapper(it)) }

    override suspend fun loadTask(taskId: String) {
        withContext(Dispatchers.IO) {
            val dataTask = planogramTaskApi.getTask(taskId)

            // The items' plu values serve as the identifiers for both the price-check request and
            // the planogram lookup.
            val planogramGtins = dataTask.items.map { taskItem ->
                taskItem.plu
            }

            // A task with no items skips the price-check request entirely.
            val productEntities =
                    if (planogramGtins.isEmpty()) emptyList<DataPlanogramProduct>()
                    else getProductsFromGkInternal(planogramGtins)

            // Planograms are requested only if at least one product came back. For example, three
            // items with an empty price-check result store no planogram positions.
            val gkPlanogramEntities =
                    if (planogramGtins.isEmpty() || productEntities.isEmpty()) emptyList<DataPlanogramGk>()
                    else getGkPlanograms(planogramGtins)

            val entitiesWrapper = EntitiesWrapperMapper(dataTask, productEntities, gkPlanogramEntities)
            updateTask(entitiesWrapper)
        }
    }

    /**
     * Writes the task, its items, planogram, segments, shelves, positions, state, comments and
     * attachments inside dbTransaction.withTransaction, so they are grouped as one transaction.
     */
    private suspend fun updateTask(entitiesWrapper: EntitiesWrapper) {
        withContext(Dispatchers.IO) {
            dbTransaction.withTransaction {
                planogramTaskDao.addOrUpdateTask(
                        entitiesWrapper.taskEntity,
                        entitiesWrapper.taskItemEntities,
                        entitiesWrapper.planogramEntity,
                        entitiesWrapper.planogramSegmentEntities,
                        entitiesWrapper.planogramShelfEntities,
                        entitiesWrapper.planogramPositionEntities
                )

                // Mirrors the new state into the shared task table kept by TaskDao, not only the
                // planogram tables.
                taskDao.updateStateSuspend(
                        entitiesWrapper.taskEntity.id,
                        entitiesWrapper.taskEntity.state
                )

                commentDao.updateCommentsSuspend(
                        entitiesWrapper.taskEntity.id,
                        entitiesWrapper.commentEntities
                )

                // Attachment parent ids: "<taskId>_<planogramId>" and "<taskId>_<planogramId>_<segmentId>"
                val typeToRemove = ArrayList<String>()
                // For task "T1", planogram "P7" and segments "S1" and "S2", the list becomes
                // "T1_P7", "T1_P7_S1" and "T1_P7_S2". A null planogram id is concatenated as the
                // text "null".
                typeToRemove.add(entitiesWrapper.taskEntity.id + "_" + entitiesWrapper.planogramEntity?.id)
                entitiesWrapper.planogramSegmentEntities.forEach { planogramSegment ->
                    typeToRemove.add(entitiesWrapper.taskEntity.id + "_" + entitiesWrapper.planogramEntity?.id + "_" + planogramSegment.id)
                }
                // Old attachments for the task and for each segment in the new response are
                // deleted before the fresh list is inserted, so attachments gone from the server
                // disappear locally. Segments missing from the response are not in the list and
                // keep theirs.
                attachmentDao.nukeByParentIdsSuspend(typeToRemove)

                attachmentDao.updateAttachmentsSuspend(
                       entitiesWrapper.attachmentEntities
                )
            }
        }
    }

    /**
     * The server returns the full updated task. Comment and isForce are passed through unchanged,
     * including when null.
     */
    override suspend fun changeTaskState(taskId: String, state: String, comment: String?, isForce: Boolean?) {
        withContext(Dispatchers.IO) {
            val dataTask = planogramTaskApi.changeTaskState(
                    id = taskId,
                    requestBody = ChangeTaskStateRequestBody(
                            state = state,
                            comment = comment,
                            isForce = isForce
                    )
            )
            // Products come from the stored task items rather than a new price-check call.
            val productEntities =
                    DataPlanogramProductsFromEntitiesMapper(
                            planogramTaskDao.getTaskItemsByTaskId(taskId)
                    )

            // Positions are looked up under the planogram id from the response, so they match only
            // if that id was already stored for this task.
            val gkPlanogramEntities =
                    planogramTaskDao.getPlanogramPositions(
                            taskId,
                            dataTask.planogram.id
                    )
                            .map { DataPlanogramGkFromEntitiesMapper(it) }

            val entitiesWrapper = EntitiesWrapperMapper(dataTask, productEntities, gkPlanogramEntities)
            updateTask(entitiesWrapper)
        }
    }

    /**
     * Requests price checks with PriceCheckExpandType.NONE; a null response becomes an empty list.
     */
    private suspend fun getProductsFromGkInternal(itemIds: List<String>): List<DataPlanogramProduct> {
        return withContext(Dispatchers.IO) {
            DataPlanogramProductsMapper(productApi.fetchPriceChecks(itemIds, PriceCheckExpandType.NONE).orEmpty())
        }
    }

    /**
     * Uses the default expand argument of fetchPriceChecks. Returns null when the response is null
     * or empty, or when the mapper yields no product.
     */
    override suspend fun getProductsFromGk(itemId: String): UnaMigrationPlanogramProduct? {
        return withContext(Dispatchers.IO) {
            val dataProduct = productApi.fetchPriceChecks(listOf(itemId))?.firstOrNull()
            if (dataProduct == null) null
            else DataPlanogramProductsMapper(listOf(dataProduct)).firstOrNull()?.let { PlanogramProductMapper(it) }
        }
    }

    /**
     * Each path is read from disk and sent as a data URI with its file name. When
     * FileUtils.getMimeType returns null, "image/jpeg" is used. For example, a path whose MIME
     * type is image/png gives data starting "data:image/png;base64,".
     */
    override suspend fun addSegmentPhotos(taskId: String, segmentNumber: Int, photoList: List<String>) {
       withContext(Dispatchers.IO) {
           val segPhotos = photoList.map {
               SegmentAttachmentRequest(
                       name = FileUtils.getFileName(it),
                       data = "data:${FileUtils.getMimeType(it) ?: "image/jpeg"};base64,${decodeImageFileToBase64(it)}"
               )
           }

           // The response is the whole updated task, which then replaces the stored one the same
           // way as in changeTaskState.
           val dataTask = planogramTaskApi.addSegmentAttachments(taskId, segmentNumber, segPhotos)
           // As in changeTaskState, products and positions are rebuilt from the local tables.
           val productEntities =
                   DataPlanogramProductsFromEntitiesMapper(
                           planogramTaskDao.getTaskItemsByTaskId(taskId)
                   )

           val gkPlanogramEntities =
                   planogramTaskDao.getPlanogramPositions(
                           taskId,
                           dataTask.planogram.id
                   )
                           .map { DataPlanogramGkFromEntitiesMapper(it) }

           val entitiesWrapper = EntitiesWrapperMapper(dataTask, productEntities, gkPlanogramEntities)
           updateTask(entitiesWrapper)
       }
    }

    override suspend fun deleteSegmentPhoto(taskId: String, segmentNumber: Int, urls: List<String>) {
        withContext(Dispatchers.IO){
            // urls select which attachments of the segment to remove; the returned task then goes
            // through the same local refresh as the other operations.
            val dataTask = planogramTaskApi.deleteSegmentAttachments(taskId, segmentNumber, urls)
            val productEntities =
                    DataPlanogramProductsFromEntitiesMapper(
                            planogramTaskDao.getTaskItemsByTaskId(taskId)
                    )

            val gkPlanogramEntities =
                    planogramTaskDao.getPlanogramPositions(
                            taskId,
                            dataTask.planogram.id
                    )
                            .map { DataPlanogramGkFromEntitiesMapper(it) }

            val entitiesWrapper = EntitiesWrapperMapper(dataTask, productEntities, gkPlanogramEntities)
            updateTask(entitiesWrapper)
        }
    }

    /**
     * Makes no network call. It copies state and assignee from the first record returned by
     * TaskDao into the planogram task tables, outside updateTask's transaction.
     */
    override suspend fun updateTaskAfterReassigned(taskId: String) {
        withContext(Dispatchers.IO) {
            val taskItemEntity = taskDao.getTaskByIdSuspend(taskId).first()

            planogramTaskDao.updateStateAndExecutor(
                    taskId = taskId,
                    newState = taskItemEntity.state,
                    employeeId = taskItemEntity.assignedTo
            )
        }
    }

    /**
     * Sends all item ids in a single request and maps each returned planogram item.
     */
    private suspend fun getGkPlanograms(itemIds: List<String>): List<DataPlanogramGk> {
        return withContext(Dispatchers.IO) {
            planogramTaskApi.getPlanogramItems(itemIds).map {
                DataPlanogramGkMapper(it)
            }
        }
    }
}
