/*
 * Uploads comment attachments and posts comments on support requests. createAttachments uploads
 * every photo or file attachment at the same time, each on the IO dispatcher as a base64 data URL,
 * and returns the ids the server assigns. sendComment then takes such ids as filesIds next to the
 * text.
 */
package ru.x5.una.features.supportRequests.comments.data.repository

import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import ru.x5.una.features.supportRequests.comments.data.api.CommentsApi
import ru.x5.una.features.supportRequests.comments.data.api.model.mapper.SendCommentRequestMapper
import ru.x5.una.features.supportRequests.comments.domain.model.CommentAttachment
import ru.x5.una.features.supportRequests.comments.domain.model.CommentFileAttachment
import ru.x5.una.features.supportRequests.comments.domain.model.CommentPhotoAttachment
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsSendCommentRepository
import ru.x5.una.features.supportRequests.creation.data.api.CreateSupportAttachmentApi
import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentRequest
import ru.x5.una.provides.file.FileProvider

class SupportRequestsSendCommentRepositoryImpl(
    private val attachmentsApi: CreateSupportAttachmentApi,
    private val commentsApi: CommentsApi,
    private val fileProvider: FileProvider,
) : SupportRequestsSendCommentRepository {

    override suspend fun sendComment(supportRequestId: Long, text: String, filesIds: List<Int>) {
        commentsApi.sendComment(SendCommentRequestMapper.invoke(supportRequestId, text, filesIds))
    }

    /**
     * awaitAll keeps input order, so the i-th id belongs to the i-th attachment. Within
     * coroutineScope, one failed upload cancels the others and the call throws rather than
     * returning a partial list. An empty input returns an empty list without any network call.
     */
    override suspend fun createAttachments(attachments: List<CommentAttachment>): List<Int> = coroutineScope {
        attachments.map {
            when (it) {
                is CommentPhotoAttachment -> async {
                    // A photo's uri is used as a file path. Its name and MIME type come from the
                    // file extension, so photo.jpg gives image/jpeg, and an unknown extension
                    // gives null.
                    val file = File(it.uri)

                    createAttachment(
                        filename = file.name,
                        uri = Uri.fromFile(file).toString(),
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()),
                        ),
                    )
                }

                is CommentFileAttachment -> async {
                    // A missing name is sent as an empty string. The MIME type is taken from the
                    // attachment as it stands.
                    createAttachment(
                        filename = it.name ?: "",
                        uri = it.uri,
                        mimeType = it.mimeType,
                    )
                }
            }
        }.awaitAll()
    }

    private suspend fun createAttachment(
        filename: String,
        uri: String,
        mimeType: String?,
    ): Int = withContext(Dispatchers.IO) {
        // The whole file is held in memory as a base64 string before the upload starts.
        val content = fileProvider.getContentInBase64FromUri(Uri.parse(uri))

        // With no MIME type, the prefix falls back to application/octet-stream, giving
        // data:application/octet-stream;base64,... The response's attachmentId is the result.
        attachmentsApi.createAttachment(
            CreateAttachmentRequest(
                name = filename,
                base64 = "data:${mimeType ?: "application/octet-stream"};base64,$content",
            ),
        ).attachmentId
    }
}
