/*
 * Sends, edits and deletes task comments through the remote API and copies the server's answer
 * into the local database, which the UI reads as a Flow. Send and edit both turn local photo paths
 * and picked attachments into base64 data-URI requests, post them, map the single response into
 * comment and attachment entities, and write both in one transaction. Delete calls the API first
 * and then removes the local row. Each suspend method runs its work on the IO dispatcher.
 */
package ru.x5.mrm.comments.data

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ru.x5.mrm.comments.data.model.AttachmentRequest
import ru.x5.mrm.comments.data.model.EditCommentRequest
import ru.x5.mrm.comments.data.model.SendCommentRequest
import ru.x5.mrm.comments.domain.model.Attachment
import ru.x5.mrm.core.ktx.getContentInBase64FromUri
import ru.x5.mrm.core.ktx.getFileInfo
import ru.x5.mrm.core.ktx.isContentUri
import ru.x5.mrm.core.ktx.isUrl
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments

class CommentsRepository(
    private val context: Context,
    private val commentDao: TaskCommentDao,
    private val commentsApi: CommentsApi,
    private val attachmentDao: AttachmentDao,
    private val dbTransaction: DbTransaction,
) {

    suspend fun sendCommentSuspend(
        taskId: String?,
        itemId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachments: List<Attachment>?
    ) {
        withContext(Dispatchers.IO) {
            val attachmentsRequests = createAttachmentRequests(attachedPhotoPaths, attachments)
            val sendCommentRequest = SendCommentRequest(
                taskId = taskId.orEmpty(),
                itemId = itemId,
                attachments = attachmentsRequests.ifEmpty { null },
                text = text
            )
            val response = commentsApi.sendComment(sendCommentRequest)
            ResponseToCommentEntityWithAttachmentsMapper(listOf(response)).let { commentEntityWithAttachments ->
                dbTransaction.withTransaction {
                    commentDao.insertAllSuspend(commentEntityWithAttachments.first)
                    attachmentDao.updateAttachmentsSuspend(commentEntityWithAttachments.second)
                }
            }
        }
    }

    suspend fun editCommentSuspend(
        taskId: String?,
        itemId: String?,
        commentId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachments: List<Attachment>?
    ) {
        withContext(Dispatchers.IO) {
            // URL paths from both lists go into oldAttachments; createAttachmentRequests skips
            // URLs, so each path ends up in exactly one of the two request fields.
            val existingAttachments = arrayListOf<String>().apply {
                attachedPhotoPaths?.filter { path -> path.isUrl() }?.let { urls -> addAll(urls) }
                attachments?.filter { attachment -> attachment.path.isUrl() }?.map { attachment -> attachment.path }?.let { paths -> addAll(paths) }
            }
            val attachmentsRequests = createAttachmentRequests(attachedPhotoPaths, attachments)
            val editCommentRequest = EditCommentRequest(
                taskId = taskId.orEmpty(),
                itemId = itemId,
                attachments = attachmentsRequests,
                text = text,
                oldAttachments = existingAttachments
            )
            val response = commentsApi.editComment(commentId.orEmpty(), editCommentRequest)
            ResponseToCommentEntityWithAttachmentsMapper(listOf(response)).let { commentEntityWithAttachments ->
                dbTransaction.withTransaction {
                    commentDao.insertAllSuspend(commentEntityWithAttachments.first)
                    attachmentDao.updateAttachmentsSuspend(commentEntityWithAttachments.second)
                }
            }
        }
    }

    private fun createAttachmentRequests(
        attachedPhotoPaths: List<String>?,
        attachments: List<Attachment>?
    ) = arrayListOf<AttachmentRequest>().apply {
        // Local paths are either content URIs or plain file paths. For content URIs, the name and
        // MIME type come from getFileInfo. For files, the type is looked up from the extension:
        // "/sdcard/a.png" gives "png" and then "image/png", and an unknown extension falls back to
        // image/jpeg.
        attachedPhotoPaths?.filter { path -> !path.isUrl() }?.forEach { path ->
            val isContentUri = path.isContentUri()
            val uri = if (isContentUri) Uri.parse(path) else Uri.fromFile(File(path))
            val mimeType: String?
            val filename: String?
            if (isContentUri) {
                val info = context.getFileInfo(uri)
                mimeType = info?.mimeType ?: UNDEFINED_IMAGE_MIME_TYPE
                filename = info?.name
            } else {
                val file = File(path)
                val extension = MimeTypeMap.getFileExtensionFromUrl(path)
                mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension) ?: UNDEFINED_IMAGE_MIME_TYPE
                filename = file.name
            }
            // The data field becomes a data URI such as "data:image/png;base64," followed by the
            // encoded file bytes.
            val format = "data:$mimeType;base64,"
            val contentInBase64 = context.getContentInBase64FromUri(uri)
            add(AttachmentRequest(
                name = filename ?: UNDEFINED_FILENAME,
                data = "$format$contentInBase64"
            ))
        }
        // Attachment paths are always parsed as URIs, with no plain-file branch. A missing MIME
        // type becomes application/octet-stream, and a missing name becomes "undefined".
        attachments?.filter { attachment -> !attachment.path.isUrl() }?.forEach { attachment ->
            val mimeType = attachment.mimeType ?: UNDEFINED_FILE_MIME_TYPE
            val format = "data:$mimeType;base64,"
            val contentInBase64 = context.getContentInBase64FromUri(Uri.parse(attachment.path))
            add(AttachmentRequest(
                name = attachment.name ?: UNDEFINED_FILENAME,
                data = "$format$contentInBase64"
            ))
        }
    }

    suspend fun deleteCommentSuspend(commentId: String?) {
        withContext(Dispatchers.IO) {
            // Every failure except KotlinNullPointerException is rethrown
            runCatching { commentsApi.deleteComment(commentId.orEmpty()) }.exceptionOrNull()?.let { throwable ->
                if (throwable !is KotlinNullPointerException) throw throwable
            }
            // The local row is removed only when the API call returned or failed with
            // KotlinNullPointerException. Any other error propagates and leaves the local comment
            // in place.
            commentDao.nukeCommentByIdSuspend(commentId.orEmpty())
        }
    }

    fun subscribeOnCommentsFlow(taskId: String): Flow<List<CommentWithAttachments>> {
        // flowOn moves only the DAO query upstream to IO; the collector keeps its own context.
        return commentDao.getCommentsFlow(taskId).flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * These are fallbacks for when a name or MIME type cannot be found. Photos default to
         * JPEG, and other attachments default to a generic binary type.
         */
        private const val UNDEFINED_FILENAME = "undefined"
        private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"
        private const val UNDEFINED_FILE_MIME_TYPE = "application/octet-stream"
    }
}
