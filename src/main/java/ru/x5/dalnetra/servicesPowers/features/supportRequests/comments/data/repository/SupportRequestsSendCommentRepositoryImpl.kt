/*
 * Uploads comment attachments and posts comments on a support request. createAttachments reads
 * each photo or file attachment concurrently, wraps its bytes in a base64 data URI and uploads it,
 * returning the server-assigned attachment ids. sendComment takes a list of file ids, such as
 * those ids, together with the text and the request id, and posts them through the comments API.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.repository

import io.ktor.util.encodeBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.io.files.Path
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.CommentsApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.mapper.SendCommentRequestMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentFileAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentPhotoAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsSendCommentRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.CreateSupportAttachmentApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentRequest

internal class SupportRequestsSendCommentRepositoryImpl(
    private val attachmentsApi: CreateSupportAttachmentApi,
    private val commentsApi: CommentsApi,
    private val fileProvider: FileProvider,
    private val fileInfoPlatform: FileInfoPlatform,
): SupportRequestsSendCommentRepository {

    override suspend fun sendComment(
        supportRequestId: Long,
        text: String,
        filesIds: List<Int>
    ) {
        commentsApi.sendComment(
            SendCommentRequestMapper(
                supportRequestId = supportRequestId,
                text = text,
                filesIds = filesIds,
            )
        )
    }

    override suspend fun createAttachments(
        attachments: List<CommentAttachment>
    ): List<Int> {
        // coroutineScope makes every upload a child job: if one upload throws, the remaining
        // uploads are cancelled and the exception leaves createAttachments, so a partial id list
        // is never returned.
        return coroutineScope {
            // awaitAll returns results in the order of the input list, so [photo, file] yields
            // [photoId, fileId] even if the file upload finishes first. An empty list makes no API
            // calls and returns an empty list.
            attachments.map { attachment ->
                async {
                    when (attachment) {
                        // Photo name, type and path are resolved from the platform by the photo's uri
                        is CommentPhotoAttachment -> {
                            // A missing file name or path falls back to an empty string, and that
                            // empty path is still handed to the file provider.
                            createAttachment(
                                filename = fileInfoPlatform.getFileName(attachment.uri) ?: "",
                                mimeType = fileInfoPlatform.getMimeType(attachment.uri).orEmpty(),
                                uri = fileInfoPlatform.getFilePath(attachment.uri) ?: "",
                            )
                        }

                        is CommentFileAttachment -> {
                            // For file attachments the name and mime type come from the attachment
                            // itself, and its uri is used directly as the file path.
                            createAttachment(
                                filename = attachment.name ?: "",
                                uri = attachment.uri,
                                mimeType = attachment.mimeType.orEmpty(),
                            )
                        }
                    }
                }
            }.awaitAll()
        }
    }

    private suspend fun createAttachment(
        filename: String,
        uri: String,
        mimeType: String
    ): Int {
        // Reading the file and uploading it run on the IO dispatcher, which keeps the blocking
        // read off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val data = fileProvider.getSource(Path(uri))
            // An empty mime type produces a prefix of "data:;base64," followed by the encoded
            // bytes.
            val attachmentInfo = CreateAttachmentRequest(
                name = filename,
                base64 = "data:${mimeType};base64,${data.encodeBase64()}",
            )

            // Only the attachment id from the upload response is kept.
            attachmentsApi.createAttachment(attachmentInfo).attachmentId
        }
    }
}
