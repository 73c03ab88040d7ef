/*
 * Sends, edits and deletes task comments through the remote API and mirrors each result into the
 * local database, which is the only source the comments flow reads from. Send and edit build a
 * request whose new attachments are local files encoded as base64 data URIs, call the API, map the
 * single response into a comment entity and attachment entities, and store both in one
 * transaction. Delete calls the API first and removes the local row only afterwards. Subscribers
 * never touch the network; they receive DAO emissions mapped to domain comments.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.CommentsApi
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.AttachmentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.EditCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.SendCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.CommentsFromDataMapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.DataCommentMapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.CommentsRepository
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.TaskCommentAttachment
import ru.x5.dalnetra.platform.core.utils.decodeFileToBase64
import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

class CommentsRepositoryImpl(
    private val commentDao: TaskCommentDao,
    private val commentsApi: CommentsApi,
    private val attachmentDao: AttachmentDao,
    private val dbTransaction: DbTransaction,
) : CommentsRepository {
    companion object {
        /**
         * Fallback name for a task attachment whose own name is null.
         */
        private const val UNDEFINED_FILENAME = "undefined"
        /**
         * Fallback MIME type used for both path files and task attachments when none is known, so
         * a non-image file with no MIME type is still labelled as JPEG.
         */
        private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"
    }

    override suspend fun sendCommentSuspend(
        taskId: String,
        itemId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        taskCommentAttachments: List<TaskCommentAttachment>?
    ) {
        withContext(Dispatchers.IO) {
            // The attachment list becomes null when no local files exist, so a text-only comment
            // carries no attachments field value rather than an empty list.
            val sendCommentRequest = SendCommentRequest(
                taskId = taskId,
                itemId = itemId,
                text = text,
                attachments = createAttachments(attachedPhotoPaths, taskCommentAttachments).takeIf { it.isNotEmpty() }
            )
            val response = commentsApi.sendComment(sendCommentRequest)

            // The mapper takes a list, so the single response is wrapped; its result destructures
            // into the comment entity and the attachment entities.
            val (commentEntity, attachmentEntities) = ResponseToCommentEntityWithAttachmentsMapper(
                listOf(response)
            )

            // Both writes run in one transaction so the comment and its attachments are stored or
            // rolled back together.
            dbTransaction.withTransaction {
                commentDao.insertAllSuspend(commentEntity)
                attachmentDao.updateAttachmentsSuspend(attachmentEntities) // единичный коммент
            }
        }
    }

    override suspend fun editCommentSuspend(
        taskId: String,
        itemId: String?,
        commentId: String,
        text: String,
        attachedPhotoPaths: List<String>?,
        taskCommentAttachments: List<TaskCommentAttachment>?
    ) {
        withContext(Dispatchers.IO) {
            // Уже загруженные вложения (url) передаются как строки, локальные файлы отправляются заново в base64

            val imagesUrls = ArrayList<String>()
            // URL paths are already uploaded and are sent back as oldAttachments; local paths are
            // handled by createAttachments instead. For example, one URL path and one local path
            // yield one oldAttachments entry and one base64 attachment.
            attachedPhotoPaths?.let { nonNullAttachmentsPaths ->
                imagesUrls.addAll(nonNullAttachmentsPaths.filter { FileUtils.isUrl(it) })
            }
            taskCommentAttachments?.let { nonNullTestAttachments -> imagesUrls.addAll(nonNullTestAttachments.filter { FileUtils.isUrl(it.path) }
                .map { it.path }) }

            // Unlike send, both lists are sent even when empty, so an empty oldAttachments list is
            // what tells the API that no previous attachment is kept.
            val editCommentRequest = EditCommentRequest(
                taskId = taskId,
                itemId = itemId,
                text = text,
                attachments = createAttachments(attachedPhotoPaths, taskCommentAttachments),
                oldAttachments = imagesUrls
            )
            // The comment id goes to the API beside the body; the request itself does not contain
            // it.
            val response = commentsApi.editComment(commentId, editCommentRequest)

            val (commentEntity, attachmentEntities) = ResponseToCommentEntityWithAttachmentsMapper(
                listOf(response)
            )

            dbTransaction.withTransaction {
                commentDao.insertAllSuspend(commentEntity)
                attachmentDao.updateAttachmentsSuspend(attachmentEntities) // единичный коммент
            }
        }
    }

    override fun subscribeOnCommentsFlow(taskId: String): Flow<List<Comment>> {
        // Each emission is a list of rows pairing a comment entity with its attachments; every row
        // is mapped by DataCommentMapper and the whole list is then converted by
        // CommentsFromDataMapper.
        return commentDao.getCommentsFlow(taskId).map {
            it.map { DataCommentMapper(it.commentEntity, it.commentAttachmentEntity) }
        }.map { dataList ->
            CommentsFromDataMapper.invoke(dataList)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteCommentSuspend(commentId: String) {
        withContext(Dispatchers.IO) {
            // A NullPointerException from the delete call is swallowed so the local row is still
            // removed; any other throwable propagates and leaves the local comment in place.
            try {
                commentsApi.deleteComment(commentId)
            } catch (th: Throwable) {
                // NullPointerException не считается ошибкой удаления
                if (th is NullPointerException) {
                    //Do nothing
                } else throw th
            }
            commentDao.nukeCommentByIdSuspend(commentId)
        }
    }

    // Формирует base64-вложения только для локальных файлов (не url)
    private fun createAttachments(
        filesPaths: List<String>?,
        taskCommentAttachments: List<TaskCommentAttachment>?
    ): List<AttachmentRequest> {
        // Path files are added first, then task attachments; identical entries are not merged.
        val resultList = arrayListOf<AttachmentRequest>()

        // URL entries are skipped here because they are already uploaded. Each local file becomes
        // a data URI, e.g. MIME image/png and encoded text AAA give data:image/png;base64,AAA.
        filesPaths?.let { nonNullPaths ->
            nonNullPaths.filter { FileUtils.isUrl(it) == false }.forEach { filePath ->
                val mime = FileUtils.getMimeType(filePath) ?: UNDEFINED_IMAGE_MIME_TYPE
                val name = FileUtils.getFileName(filePath)
                val imageInBase64String = decodeImageFileToBase64(filePath)
                resultList.add(
                    AttachmentRequest(
                        name = name,
                        data = "data:$mime;base64,$imageInBase64String"
                    )
                )
            }
        }

        taskCommentAttachments?.let { nonNullTestAttachments ->
            nonNullTestAttachments.filter { FileUtils.isUrl(it.path) == false }.forEach {
                // Task attachments use their own MIME type and name, with fallbacks, and are
                // encoded as generic files rather than images.
                val mime = it.mimeType ?: UNDEFINED_IMAGE_MIME_TYPE
                val name = it.name ?: UNDEFINED_FILENAME
                val imageInBase64String = decodeFileToBase64(it.path)
                resultList.add(
                    AttachmentRequest(
                        name = name,
                        data = "data:$mime;base64,$imageInBase64String"
                    )
                )
            }
        }

        return resultList
    }
}
