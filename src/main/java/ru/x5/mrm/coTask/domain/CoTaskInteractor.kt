/*
 * Gives task screens one entry point that delegates loading, item changes, reassignment refresh,
 * attachment fetching and comment deletion to the task, attachment and comments repositories.
 * Reads go through subscribeOnTask, which merges three repository streams into FullCoTask values.
 * getProductFromGk turns a barcode lookup into a GkProduct, adding a price tag action only when
 * the lookup returns enough data.
 */
package ru.x5.mrm.coTask.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.coTask.data.COTaskRepository
import ru.x5.mrm.coTask.data.ChangeItemRequest
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.gk.helper.PriceTagActionHelper

class CoTaskInteractor(
    private val repository: COTaskRepository,
    private val attachmentRepository: AttachmentRepository,
    private val commentsRepository: CommentsRepository
) {

    suspend fun load(taskId: String, isInitialLoad: Boolean) {
        repository.loadTask(taskId, isInitialLoad)
    }

    /**
     * combine emits nothing until every source has emitted at least once, and filterNotNull holds
     * back null profiles, so no task is produced before a profile exists. After that, any change
     * to the task, its comments or the profile rebuilds the whole FullCoTask through the mapper.
     */
    fun subscribeOnTask(taskId: String): Flow<FullCoTask> {
        return combine(
            repository.subscribeOnTask(taskId),
            commentsRepository.subscribeOnCommentsFlow(taskId),
            repository.subscribeOnProfile().filterNotNull()
        ) { coTaskWithAttachments, taskCommentWithAttachmentsEntities, profileEntity ->
            COTaskMapper(
                coTaskWithAttachments,
                taskCommentWithAttachmentsEntities,
                profileEntity
            )
        }
    }

    suspend fun getProductFromGk(scannedBarCode: String): GkProduct {
        val gkResponse = repository.getProductFromGk(scannedBarCode)

        // Only the first item of the response is used. An empty response returns a default
        // GkProduct instead of failing.
        val gkItem = gkResponse.firstOrNull()

        if (gkItem == null) {
            return GkProduct()
        }

        val type = gkItem.let {
            val stockCode = it.stock
            val isOrderableFlag = it.isOrderableFlag
            val verificationStatus = it.verificationStatus

            // The price tag action can only be determined when all three values are known
            if (stockCode == null || isOrderableFlag == null || verificationStatus == null) {
                // Leaving the let with null keeps the article and name in the result and only
                // leaves the action type unset.
                return@let null
            }

            val priceTagActionHelper = PriceTagActionHelper()
            priceTagActionHelper.getType(
                isOrderableFlag,
                verificationStatus,
                stockCode,
                it.sellingPrice
            )
        }

        return GkProduct(
            gkItem.article,
            gkItem.fullName,
            type
        )
    }

    suspend fun changeItem(taskId: String, itemId: String, coTaskItemState: COTaskItemState?) {
        repository.changeItem(
            taskId,
            ChangeItemRequest(itemId, coTaskItemState?.id)
        )
    }

    suspend fun updateTaskAfterReassigned(taskId: String) {
        repository.updateTaskAfterReassigned(taskId)
    }

    suspend fun getOrDownloadAttachment(attachmentId: Int): AttachmentInfo =
        attachmentRepository.getOrDownload(attachmentId)

    suspend fun deleteComment(commentId: String) {
        commentsRepository.deleteCommentSuspend(commentId)
    }

}
