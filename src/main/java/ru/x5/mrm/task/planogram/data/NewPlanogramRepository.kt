/*
 * Keeps planogram tasks in the local database in step with the planogram server and enriches their
 * items with stock, price and planogram data from GkApi. Every call that changes something on the
 * server wraps the returned task in ResponseToEntitiesWrapperMapper and writes it back through
 * addOrUpdateTaskEntities inside dbTransaction. Screens read the stored task through
 * subscribeOnTask rather than through these return values. loadTask fetches the task first, then
 * looks up both server items and locally added items in GkApi, then stores everything together.
 * addLocalItem writes only to the database and sends nothing to the planogram server.
 */
package ru.x5.mrm.task.planogram.data

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.core.ktx.getContentInBase64FromUri
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.NewPlanogramDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity
import ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity
import ru.x5.mrm.database.entities.wrapper.NewPlanogramTaskWithItemsAndComments
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPlanograms
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.planogram.ItemPlanogramResponse
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.task.planogram.data.api.NewPlanogramApi
import ru.x5.mrm.task.planogram.data.api.request.ChangePositionRequest
import ru.x5.mrm.task.planogram.data.api.request.ChangeStateRequestBody
import ru.x5.mrm.task.planogram.data.api.request.SegmentAttachmentRequest
import ru.x5.mrm.task.planogram.domain.model.GkProduct

class NewPlanogramRepository(
    private val appContext: Context,
    private val newPlanogramApi: NewPlanogramApi,
    private val photoItemRepository: PhotoItemRepository,
    private val gkApi: GkApi,
    private val newPlanogramDao: NewPlanogramDao,
    private val taskDao: TaskDao,
    private val attachmentDao: AttachmentDao,
    private val taskCommentDao: TaskCommentDao,
    private val dbTransaction: DbTransaction,
) {

    /**
     * filterNotNull drops emissions while the task row is absent, so collectors receive nothing
     * until loadTask or another call has stored the task.
     */
    fun subscribeOnTask(taskId: String): Flow<NewPlanogramTaskWithItemsAndComments> =
        newPlanogramDao.subscribeOnTaskById(taskId).filterNotNull()

    /**
     * All network calls finish before the transaction opens, so the transaction holds only
     * database writes. The result is a Pair of the mapped task and the additional-info list.
     */
    suspend fun loadTask(taskId: String) = withContext(Dispatchers.IO) {
        val taskResponse = ResponseToEntitiesWrapperMapper(newPlanogramApi.getTask(taskId))
        val localItems = newPlanogramDao.getLocalItemsByTaskId(taskId)
        // Server item PLUs come first, then local ones. Duplicates are kept, so a local item with
        // the same PLU as a server item is sent to GkApi twice.
        val pluList = taskResponse.taskItemEntities.map { it.plu } + localItems.map { it.plu }
        val gkResultList = gkApi.getPriceCheckSuspend(pluList)
        val planogramResultList = gkApi.getPlanograms(pluList)
        val itemAdditionalInfoEntities = getItemAdditionalInfoEntities(
            taskId = taskId,
            itemEntityList = taskResponse.taskItemEntities,
            localItemEntityList = localItems,
            priceCheckResponses = gkResultList,
            itemResponses = planogramResultList
        )
        // Task entities and additional info are committed together, so observers never see the new
        // task rows alongside stale item info.
        dbTransaction.withTransaction {
            addOrUpdateTaskEntities(taskResponse)
            newPlanogramDao.insertItemsAdditionalInfo(itemAdditionalInfoEntities)
        }
        return@withContext taskResponse to itemAdditionalInfoEntities
    }

    suspend fun changePosition(
        taskId: String,
        changePositionRequests: List<ChangePositionRequest>,
    ) = withContext(Dispatchers.IO) {
        // The server answers with the whole updated task, and local rows are replaced from that
        // answer instead of applying the change locally.
        val taskResponse = ResponseToEntitiesWrapperMapper(
            newPlanogramApi.changeItem(taskId, changePositionRequests)
        )
        dbTransaction.withTransaction { addOrUpdateTaskEntities(taskResponse) }
        return@withContext taskResponse
    }

    suspend fun changeTaskState(
        taskId: String,
        state: String,
        comment: String? = null,
        isForce: Boolean? = null,
    ): Unit = withContext(Dispatchers.IO) {
        val taskResponse = ResponseToEntitiesWrapperMapper(
            newPlanogramApi.changeTaskState(taskId, ChangeStateRequestBody(state, comment, isForce))
        )
        dbTransaction.withTransaction { addOrUpdateTaskEntities(taskResponse) }
        // The general task table receives the state the server returned, which may differ from the
        // requested state. This write happens after the transaction, not inside it.
        taskDao.updateStateSuspend(taskId, taskResponse.taskEntity.state)
    }

    /**
     * Returns null when GkApi returns nothing or every result is NOT_FOUND. Unlike the other
     * calls, this one does not switch to Dispatchers.IO.
     */
    suspend fun getProductFromGk(barcode: String) =
        gkApi.getPriceCheckSuspend(listOf(barcode))
            .firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND }

    suspend fun addSegmentPhotos(
        taskId: String,
        segmentNumber: Int,
        photoList: List<String>,
    ): Unit = withContext(Dispatchers.IO) {

        // Photos are sent inline as base64 data URIs
        val requestList = photoList.map { path ->
            val uri = Uri.fromFile(File(path))
            // The last path segment becomes the attachment name, e.g. "/data/photos/a.jpg" gives
            // "a.jpg". An empty path has no segments, and last() then throws.
            val fileUrlSegments = uri.pathSegments
            // An extension the platform does not recognise, or a missing one, falls back to
            // UNDEFINED_IMAGE_MIME_TYPE.
            val fileMimeType =
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))
                    ?: UNDEFINED_IMAGE_MIME_TYPE
            // Each photo is read fully into memory as base64 before anything is sent.
            val imageBase64 = getContentInBase64FromUri(appContext, uri)
            SegmentAttachmentRequest(
                name = fileUrlSegments.last(),
                data = "data:$fileMimeType;base64,$imageBase64"
            )
        }
        // All photos go in one request, and the stored task is then replaced from the server's
        // answer.
        val taskResponse = ResponseToEntitiesWrapperMapper(
            newPlanogramApi.addSegmentAttachments(taskId, segmentNumber, requestList)
        )
        dbTransaction.withTransaction { addOrUpdateTaskEntities(taskResponse) }
    }

    suspend fun deleteSegmentPhoto(
        taskId: String,
        segmentNumber: Int,
        urls: List<String>,
    ): Unit = withContext(Dispatchers.IO) {

        val taskResponse = ResponseToEntitiesWrapperMapper(
            newPlanogramApi.deleteSegmentAttachments(taskId, segmentNumber, urls)
        )
        dbTransaction.withTransaction { addOrUpdateTaskEntities(taskResponse) }
    }

    suspend fun addLocalItem(
        taskId: String,
        localItem: GkProduct,
        segmentNumber: Int?,
        shelfNumber: Int?,
        previousPositionId: String?,
    ): Unit = withContext(Dispatchers.IO) {

        // plu!! throws before any network call if the product has no PLU.
        val planogramResponse = gkApi.getPlanogramSuspend(localItem.plu!!)
        val photoResponse = photoItemRepository.load(listOf(localItem.plu))

        // Only the first planogram returned is used, while the photo must match the PLU exactly.
        val planogramItem = planogramResponse.firstOrNull()
        val photoItem = photoResponse.firstOrNull { it.plu == localItem.plu }

        // The random UUID is the only id this row gets, because it never comes from the server.
        // Unit defaults to "ST" when the product has none.
        val localItemEntity = NewPlanogramLocalItemEntity(
            taskId = taskId,
            id = UUID.randomUUID().toString(),
            plu = localItem.plu!!,
            name = localItem.name.orEmpty(),
            categoryName = localItem.categoryName.orEmpty(),
            photoThumbnail = photoItem?.thumbnail,
            photoFullSize = photoItem?.fullSize,
            unit = localItem.unit ?: "ST",
            segment = segmentNumber,
            shelf = shelfNumber,
            previousPositionId = previousPositionId,

            )

        // When the mapper yields null, the function returns early, and neither the local item nor
        // its info is stored.
        val localItemAdditionalInfo = ItemAdditionalInfoMapper(
            taskId = taskId,
            itemId = null,
            plu = localItem.plu,
            stock = localItem.stock,
            sellingPrice = localItem.sellingPrice,
            planogramResponse = planogramItem,
        ) ?: return@withContext

        newPlanogramDao.addLocalItem(localItemEntity, localItemAdditionalInfo)
    }

    /**
     * Every caller shown runs this inside dbTransaction.withTransaction. Task, planogram, segment,
     * shelf, position and item rows are written in one DAO call, then comments keyed by task id,
     * then attachments.
     */
    private suspend fun addOrUpdateTaskEntities(entitiesWrapper: EntitiesWrapper) {
        with(entitiesWrapper) {
            newPlanogramDao.addOrUpdateTask(
                taskEntity = taskEntity,
                planogramEntity = planogramEntity,
                segmentEntities = segmentEntities,
                shelfEntities = shelfEntities,
                positionEntities = positionEntities,
                items = taskItemEntities,
            )
            // Planogram, segment and comment attachments are merged so that a single update call
            // receives all of them.
            val allAttachments = ArrayList(planogramAttachmentEntities)
            allAttachments.addAll(segmentAttachmentEntities)
            allAttachments.addAll(commentAttachmentEntities)
            taskCommentDao.updateCommentsSuspend(taskEntity.id, commentEntities)
            attachmentDao.updateAttachmentsSuspend(allAttachments)
        }
    }

    /**
     * Produces one entry per server item, carrying its item id, and one per local item, whose
     * itemId is null. Items for which ItemAdditionalInfoMapper returns null are left out.
     * Responses are matched by article equal to PLU, and the first match wins.
     */
    private fun getItemAdditionalInfoEntities(
        taskId: String,
        itemEntityList: List<NewPlanogramItemEntity>,
        localItemEntityList: List<NewPlanogramLocalItemEntity>,
        priceCheckResponses: List<PriceCheckResponse>,
        itemResponses: List<ItemPlanogramResponse>,
    ): List<NewPlanogramItemAdditionalInfoEntity> {
        val itemAdditionalInfoEntities = mutableListOf<NewPlanogramItemAdditionalInfoEntity>()

        itemEntityList.forEach { itemEntity ->

            val priceCheckResponse = priceCheckResponses.firstOrNull { it.article == itemEntity.plu }
            val planogramResponse = itemResponses.firstOrNull { it.article == itemEntity.plu }
            // Only the first planogram of a matching response is used. With no matching response,
            // the mapper receives null.
            val planogramItem = planogramResponse?.planograms?.firstOrNull()
            // plu comes from the price-check response, not from the item, so it is null whenever
            // GkApi returned no price check for that PLU.
            ItemAdditionalInfoMapper(
                taskId = taskId,
                itemId = itemEntity.id,
                plu = priceCheckResponse?.article,
                stock = priceCheckResponse?.stock,
                sellingPrice = priceCheckResponse?.sellingPrice,
                planogramResponse = planogramItem
            )?.let { itemAdditionalInfoEntities.add(it) }
        }

        localItemEntityList.forEach { localItemEntity ->

            val priceCheckResponse =
                priceCheckResponses.firstOrNull { it.article == localItemEntity.plu }
            val planogramResponse = itemResponses.firstOrNull { it.article == localItemEntity.plu }
            val planogramItem = planogramResponse?.planograms?.firstOrNull()
            ItemAdditionalInfoMapper(
                taskId = taskId,
                itemId = null,
                plu = priceCheckResponse?.article,
                stock = priceCheckResponse?.stock,
                sellingPrice = priceCheckResponse?.sellingPrice,
                planogramResponse = planogramItem
            )?.let { itemAdditionalInfoEntities.add(it) }
        }

        return itemAdditionalInfoEntities
    }

    companion object {
        /**
         * Fallback MIME type used in the data URI when the file extension gives none.
         */
        private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"
    }
}
