/*
 * Keeps a planogram task in the local database in step with a remote task service and a product
 * and planogram service, and exposes the stored task as a stream. loadTask makes up to three
 * remote calls in sequence: the task, product data for its item PLUs, then planograms for the same
 * PLUs. The results are merged into one wrapper and written in a single transaction by updateTask.
 * State changes and photo edits instead reuse the items and planogram positions already stored for
 * the task, so they call only the task API. Each write reaches subscribers through the database
 * stream rather than through return values.
 */
package ru.x5.mrm.task.planogram.v2.data

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.core.ktx.getContentInBase64FromUri
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.PlanogramTaskDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPlanograms
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.task.planogram.v2.data.api.PlanogramTaskApi
import ru.x5.mrm.task.planogram.v2.data.api.model.ChangeTaskStateRequestBody
import ru.x5.mrm.task.planogram.v2.data.api.model.SegmentAttachmentRequest
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramGk
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramProduct
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramTask
import ru.x5.mrm.task.planogram.v2.data.model.EntitiesWrapper
import ru.x5.mrm.task.planogram.v2.data.model.mapper.DataPlanogramGkFromEntitiyMapper
import ru.x5.mrm.task.planogram.v2.data.model.mapper.DataPlanogramGkMapper
import ru.x5.mrm.task.planogram.v2.data.model.mapper.DataPlanogramProductsFromEntitiesMapper
import ru.x5.mrm.task.planogram.v2.data.model.mapper.DataPlanogramProductsMapper
import ru.x5.mrm.task.planogram.v2.data.model.mapper.DataPlanogramTaskMapper
import ru.x5.mrm.task.planogram.v2.data.model.mapper.EntitiesWrapperMapper

internal class PlanogramTaskRepositoryImpl(
    private val context: Context,
    private val planogramTaskApi: PlanogramTaskApi,
    private val gkApi: GkApi,
    private val planogramTaskDao: PlanogramTaskDao,
    private val taskDao: TaskDao,
    private val commentDao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
    private val dbTransaction: DbTransaction
) : PlanogramTaskRepository {
    /**
     * Null emissions, when no row exists for the id, are dropped, so collectors see nothing until
     * the task has been stored; every later database change re-emits a freshly mapped task.
     */
    override fun subscribeOnTask(taskId: String): Flow<DataPlanogramTask> {
        return planogramTaskDao.subscribeOnTaskById(taskId).filterNotNull().map {
            DataPlanogramTaskMapper(it)
        }
    }

    /**
     * Nothing is returned; callers see the result through subscribeOnTask once the transaction
     * commits.
     */
    override suspend fun loadTask(taskId: String) {
        withContext(Dispatchers.IO) {
            val response = planogramTaskApi.getTask(taskId)
            val plusIds = response.items.map { it.plu }
            // An empty item list skips the product request entirely.
            val products = if (plusIds.isNotEmpty()) getProductsFromGk(plusIds) else emptyList()
            // Planograms are requested only when the product request returned something. For
            // example, three PLUs with zero matching products give an empty planogram list and no
            // second call.
            val planograms =
                if (plusIds.isNotEmpty() && products.isNotEmpty()) getGkPlanograms(plusIds) else emptyList()
            val wrapper = EntitiesWrapperMapper(response, products, planograms)
            updateTask(wrapper)
        }
    }

    /**
     * All six task tables, the task state, the comments and the attachments are replaced inside
     * one transaction, so observers never see a task whose rows come from two different responses.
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
                taskDao.updateStateSuspend(entitiesWrapper.taskEntity.id, entitiesWrapper.taskEntity.state)
                commentDao.updateCommentsSuspend(
                    entitiesWrapper.taskEntity.id,
                    entitiesWrapper.commentEntities
                )
                // Attachment parents: "<taskId>_<planogramId>" and "<taskId>_<planogramId>_<segmentId>"
                val parentIds = listOf(entitiesWrapper.taskEntity.id + "_" + entitiesWrapper.planogramEntity?.id) + entitiesWrapper.planogramSegmentEntities.map {
                    entitiesWrapper.taskEntity.id + "_" + entitiesWrapper.planogramEntity?.id + "_" + it.id
                }
                // Old attachments under every task and segment parent are deleted before the new
                // ones are written. Attachments the server no longer returns therefore disappear
                // locally instead of lingering. For task "t" with planogram "p" and segments "1"
                // and "2", the parents are "t_p", "t_p_1" and "t_p_2".
                attachmentDao.nukeByParentIdsSuspend(parentIds)
                attachmentDao.updateAttachmentsSuspend(entitiesWrapper.attachmentEntities)
            }
        }
    }

    /**
     * Products and planogram positions are rebuilt from rows already stored for the task, so only
     * the state-change call goes to the network.
     */
    override suspend fun changeTaskState(
        taskId: String,
        state: String,
        comment: String?,
        isForce: Boolean?
    ) {
        withContext(Dispatchers.IO) {
            val body = ChangeTaskStateRequestBody(state, comment, isForce)
            val response = planogramTaskApi.changeTaskState(taskId, body)
            val products = DataPlanogramProductsFromEntitiesMapper(
                planogramTaskDao.getTaskItemsByTaskId(taskId)
            )
            // The stored positions are looked up by the planogram id in the response, not by any
            // id kept locally.
            val planogramDb =
                planogramTaskDao.getPlanogramPositions(taskId, response.planogram.id)
            val planograms = planogramDb.map { DataPlanogramGkFromEntitiyMapper(it) }
            val wrapper = EntitiesWrapperMapper(response, products, planograms)
            updateTask(wrapper)
        }
    }


    /**
     * Uses ExpandType.NONE, and the whole list is sent in one request.
     */
    override suspend fun getProductsFromGk(itemIds: List<String>): List<DataPlanogramProduct> =
        withContext(Dispatchers.IO) {
            val response = gkApi.getPriceCheckSuspend(itemIds, ExpandType.NONE.type)
            DataPlanogramProductsMapper(response)
        }

    override suspend fun addSegmentPhotos(
        taskId: String,
        segmentNumber: Int,
        photoList: List<String>
    ) {
        withContext(Dispatchers.IO) {
            // Each path becomes a file name plus an inline base64 data URI. For "/sdcard/x/a.png"
            // the name is "a.png" and the value starts with "data:image/png;base64,".
            val photos = photoList.map {
                val file = Uri.fromFile(File(it))
                val segments = file.pathSegments
                // Falls back to "image/jpeg" when the extension is missing or has no known MIME
                // type.
                val mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(it))
                    ?: "image/jpeg"
                // The whole file is read into memory as base64 before the request is sent.
                val fieBase64 = context.getContentInBase64FromUri(file)
                SegmentAttachmentRequest(
                    segments[segments.size - 1],
                    "data:${mimeType};base64,${fieBase64}"
                )
            }
            // The response carries the full updated task, which is stored the same way as after a
            // state change.
            val response = planogramTaskApi.addSegmentAttachments(taskId, segmentNumber, photos)
            val products = DataPlanogramProductsFromEntitiesMapper(
                planogramTaskDao.getTaskItemsByTaskId(taskId)
            )
            val planogramDb =
                planogramTaskDao.getPlanogramPositions(taskId, response.planogram.id)
            val planograms = planogramDb.map { DataPlanogramGkFromEntitiyMapper(it) }
            val wrapper = EntitiesWrapperMapper(response, products, planograms)
            updateTask(wrapper)
        }
    }

    /**
     * The urls identify attachments already on the segment; the returned task replaces the local
     * copy, including its attachment rows.
     */
    override suspend fun deleteSegmentPhoto(
        taskId: String,
        segmentNumber: Int,
        urls: List<String>
    ) {
        withContext(Dispatchers.IO) {
            val response =
                planogramTaskApi.deleteSegmentAttachments(taskId, segmentNumber, urls)
            val products = DataPlanogramProductsFromEntitiesMapper(
                planogramTaskDao.getTaskItemsByTaskId(taskId)
            )
            val planogramDb =
                planogramTaskDao.getPlanogramPositions(taskId, response.planogram.id)
            val planograms = planogramDb.map { DataPlanogramGkFromEntitiyMapper(it) }
            val wrapper = EntitiesWrapperMapper(response, products, planograms)
            updateTask(wrapper)
        }
    }

    /**
     * Only the state and executor of the planogram task are copied from the generic task row; no
     * network call is made.
     */
    override suspend fun updateTaskAfterReassigned(taskId: String) {
        withContext(Dispatchers.IO) {
            // Takes the first row returned for the id.
            val task = taskDao.getTaskByIdSuspend(taskId).first()
            planogramTaskDao.updateStateAndExecutor(taskId, task.state, task.assignedTo)
        }
    }

    /**
     * Each planogram in the response is mapped separately; the list keeps the order of the
     * response.
     */
    private suspend fun getGkPlanograms(itemIds: List<String>): List<DataPlanogramGk> =
        withContext(Dispatchers.IO) {
            val response = gkApi.getPlanograms(itemIds)
            response.map { DataPlanogramGkMapper(it) }
        }
}
