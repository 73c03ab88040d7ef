/*
 * Loads the comments of one support request page by page and turns each comment's attached files
 * into local files, downloading any that are not yet stored. getDataFlow builds the pager and must
 * be called before getComments or refresh. Each fetched page updates the shared total count that
 * the mapper receives, and mapped comments are appended to one accumulated list that the pager
 * emits. fetchLastComment runs its own one-item query and does not touch the pager state.
 */
package ru.x5.una.features.supportRequests.comments.data.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.page.PagePager
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo.InternalAttachmentFileInfo
import ru.x5.una.features.supportRequests.comments.data.api.CommentsApi
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsPagedResponse.CommentsResponseContent
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsRequestParameters
import ru.x5.una.features.supportRequests.comments.data.api.model.mapper.CommentsResponseMapper
import ru.x5.una.features.supportRequests.comments.domain.model.Comment
import ru.x5.una.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository
import ru.x5.una.features.supportRequests.creation.data.api.DownloadSupportAttachmentApi
import ru.x5.una.provides.file.FileProvider
import ru.x5.una.provides.file.exists
import ru.x5.una.provides.file.getFile

internal class SupportRequestsCommentsRepositoryImpl(
    private val attachmentsApi: DownloadSupportAttachmentApi,
    private val commentsApi: CommentsApi,
    private val fileProvider: FileProvider,
) : SupportRequestsCommentsRepository {

    private var totalCommentsCount: Int = 0
    /**
     * Grows across appended pages; getResult returns the whole list, so each emitted state holds
     * every page loaded so far.
     */
    private var comments: List<Comment> = emptyList()
    /**
     * Reading this before getDataFlow has run throws IllegalStateException. Each getDataFlow call
     * replaces it, so getComments and refresh act on the latest pager.
     */
    private var commentsPager: PagePager<CommentsResponseContent, Comment, Comment, Unit> by Delegates.notNull()

    override suspend fun getComments(pageSize: Int) {
        commentsPager.append(pageSize)
    }

    override suspend fun refresh(pageSize: Int) {
        // Accumulated state is cleared before the pager reloads, so processOutput starts from an
        // empty list instead of adding the first page to old results.
        totalCommentsCount = 0
        comments = emptyList()
        commentsPager.refresh(pageSize)
    }

    override fun getDataFlow(supportRequestId: Long): Flow<PagingState<Comment>> {
        commentsPager = PagePager(
            fetchPage = { pageSize, page, _, _ ->
                commentsApi.fetchComments(
                    CommentsRequestParameters(
                        supportRequestId = supportRequestId,
                        page = page,
                        size = pageSize,
                    )
                ).also {
                    // Holds the totalElements of the most recent response; processInput passes
                    // this value to the mapper for every comment.
                    totalCommentsCount = it.totalElements
                }
            },
            processInput = { items, _ ->
                items.map {
                    // Comments are mapped one after another, and each one waits for its own
                    // attachments to be resolved before the next starts.
                    CommentsResponseMapper.invoke(
                        attachments = fetchAttachmentsAsync(supportRequestId, it),
                        content = it,
                        commentsCount = totalCommentsCount,
                    )
                }
            },
            processOutput = { items, _ ->
                comments = comments + items
            },
            getResult = { comments },
        )
        return commentsPager.flow
    }

    override suspend fun fetchLastComment(supportRequestId: Long): Comment? {
        val lastComment = commentsApi.fetchComments(
            CommentsRequestParameters(
                supportRequestId = supportRequestId,
                page = 0,
                size = 1,
            )
        )
        // Either an empty flag or a zero total returns null, so content[0] is never read from a
        // response without items.
        if (lastComment.isEmpty || lastComment.totalElements == 0) {
            return null
        }
        val mappedFirst = lastComment.content[0]
        val attachments = fetchAttachmentsAsync(
            supportRequestId = supportRequestId,
            commentsResponse = mappedFirst,
        )
        return CommentsResponseMapper.invoke(
            attachments = attachments,
            content = mappedFirst,
            commentsCount = lastComment.totalElements,
        )
    }

    /**
     * Runs on the IO dispatcher. A null files list gives an empty result, each file is resolved in
     * its own async, and files that resolve to null are dropped. An exception in one child fails
     * the whole call.
     */
    private suspend fun fetchAttachmentsAsync(
        supportRequestId: Long,
        commentsResponse: CommentsResponseContent,
    ): List<InternalAttachmentFileInfo> = withContext(Dispatchers.IO) {
        commentsResponse.files?.map {
            async {
                getFileInfo(
                    supportRequestId = supportRequestId,
                    fileId = it.id,
                    fileName = it.fileName,
                )
            }
        }?.awaitAll()?.filterNotNull() ?: emptyList()
    }

    // Uses the locally stored file if present, otherwise downloads and stores it.
    private suspend fun getFileInfo(
        supportRequestId: Long,
        fileId: Int,
        fileName: String?,
    ): AttachmentFileInfo.InternalAttachmentFileInfo? {
        val localName = localFileName(fileName)
        // The lookup uses the support request id as the folder and the cleaned original name; a
        // missing or rejected name always leads to a download.
        val file = if (localName != null && fileProvider.exists(supportRequestId.toString(), localName)) {
            fileProvider.getFile(supportRequestId.toString(), localName)
        } else {
            val attachmentResponse =
                attachmentsApi.downloadAttachment(id = fileId) ?: return null
            // A null download result or an unusable response filename returns null, so the file is
            // skipped.
            val storedName = localFileName(attachmentResponse.filename) ?: return null
            fileProvider.getFile(supportRequestId.toString(), storedName).apply {
                // writeBytes replaces any earlier content of that file.
                writeBytes(attachmentResponse.data)
            }
        }

        val imageUri = Uri.fromFile(file).toString()
        // The MIME type comes only from the URI's extension, for example "report.pdf" gives "pdf"
        // and then "application/pdf"; an unknown extension yields null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(imageUri)
        )
        return AttachmentFileInfo.InternalAttachmentFileInfo(
            uri = imageUri,
            filePath = file.path,
            filename = file.name,
            size = file.length(),
            mimeType = mimeType,
            extension = file.extension,
        )
    }

    /**
     * Keeps only the last path segment, so "docs/report.pdf" becomes "report.pdf", and rejects "."
     * and ".." so a name cannot point at the folder itself or its parent.
     */
    private fun localFileName(name: String?): String? =
        name?.let { File(it).name }?.takeUnless { it == "." || it == ".." }

}
