/*
 * Provides the domain operations for a manual task and passes each call to the task, attachment or
 * comments repository. It also builds a live ManualTask by combining the task, comments and
 * profile flows, and turns a scanned barcode into a GkProduct. The load call and the subscription
 * both take the same taskId.
 */
package ru.x5.mrm.manualTask.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.gk.helper.PriceTagActionHelper
import ru.x5.mrm.manualTask.data.ManualTaskRepository
import ru.x5.mrm.manualTask.data.api.ChangeItemRequest

class ManualTaskInteractor(
    private val repository: ManualTaskRepository,
    private val attachmentRepository: AttachmentRepository,
    private val commentsRepository: CommentsRepository,
) {
    suspend fun load(taskId: String, isInitialLoad: Boolean) {
        repository.loadTask(taskId, isInitialLoad)
    }

    /**
     * Nothing is emitted until all three flows have produced a value. Null profiles are dropped,
     * so a missing profile holds back the first emission. After that, a new value from any source
     * is mapped again with the latest values of the other two.
     */
    fun subscribeOnTask(taskId: String): Flow<ManualTask> =
        combine(
            repository.subscribeOnTask(taskId),
            commentsRepository.subscribeOnCommentsFlow(taskId),
            repository.subscribeOnProfile().filterNotNull()
        ) { manualTask, comments, profile ->
            ManualTaskMapper(manualTask, comments, profile)
        }

    suspend fun getProductFromGk(
        scannedBarCode: String,
    ): GkProduct = repository.getProductFromGk(scannedBarCode).let {
        // Only the first match is used. An empty result gives a default GkProduct instead of
        // throwing.
        val response = it.firstOrNull() ?: return@let GkProduct()

        GkProduct(
            plu = response.article,
            name = response.fullName,
            priceTagActionType = if (
                response.stock == null ||
                response.isOrderableFlag == null ||
                response.verificationStatus == null
            ) {
                null
            } else {
                PriceTagActionHelper().getType(
                    isOrderableFlag = response.isOrderableFlag!!,
                    status = response.verificationStatus!!,
                    stock = response.stock!!,
                    sellingPrice = response.sellingPrice,
                )
            },
        )
    }

    suspend fun changeItem(taskId: String, itemId: String, manualTaskItemState: ManualTaskItemState?) {
        repository.changeItem(
            taskId,
            ChangeItemRequest(
                id = itemId,
                statusManualTask = manualTaskItemState?.id
            )
        )
    }

    suspend fun updateTaskAfterReassigned(
        taskId: String,
    ) {
        repository.updateTaskAfterReassigned(taskId)
    }

    suspend fun getOrDownloadAttachment(attachmentId: Int): AttachmentInfo {
        return attachmentRepository.getOrDownload(attachmentId)
    }

    suspend fun deleteComment(commentId: String) {
        commentsRepository.deleteCommentSuspend(commentId)
    }
}
