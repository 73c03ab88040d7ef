/*
 * Pages through a support request's comments with a PagePager, downloads each comment's
 * attachments to local files and maps every item to a domain Comment. getDataFlow must run first:
 * it builds the pager for one request id and returns its flow, and getComments and refresh then
 * drive that pager. Mapped comments build up in a shared list that refresh empties, and the
 * server's latest total count is passed into every mapped comment. fetchLastComment bypasses the
 * pager and reads one item with page 0 and size 1.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.repository

import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.page.PagePager
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.CommentsApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsRequestParameters
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.mapper.CommentsResponseMapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsCommentsRepository
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.DownloadSupportAttachmentApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.file.SupportAttachmentFileName

class SupportRequestsCommentsRepositoryImpl(
    private val attachmentsApi: DownloadSupportAttachmentApi,
    private val commentsApi: CommentsApi,
    private val fileProvider: FileProvider,
    private val fileInfoPlatform: FileInfoPlatform
) : SupportRequestsCommentsRepository {

    /**
     * Every loaded page is concatenated here by processOutput, and getResult emits the whole list.
     * Without the reset in refresh, earlier pages would show up twice.
     */
    private var comments: List<Comment> = emptyList()
    /**
     * The notNull delegate throws IllegalStateException if getComments or refresh runs before
     * getDataFlow assigns a pager. A later getDataFlow call replaces it, so both methods act only
     * on the newest pager.
     */
    private var commentsPager by Delegates.notNull<PagePager<CommentsPagedResponse.CommentsResponseContent, Comment, Comment, Unit>>()

    /**
     * Each page fetch overwrites this with that response's totalElements.
     */
    private var totalCommentsCount = 0

    override suspend fun getComments(pageSize: Int) {
        commentsPager.append(pageSize, Unit)
    }

    override suspend fun refresh(pageSize: Int) {
        // Both fields are cleared before the pager reloads, so the first page replaces the old
        // list instead of being appended to it.
        totalCommentsCount = 0
        comments = emptyList()
        commentsPager.refresh(pageSize, Unit)
    }

    override fun getDataFlow(supportRequestId: Long): Flow<PagingState<Comment>> {
        // The pager supplies pageSize and pageNumber. The pageable's next and previous info
        // returned in each Page decides what later appends request.
        commentsPager = PagePager(
            fetchPage = { pageSize, pageNumber, _, _ ->
                val data = commentsApi.fetchComments(
                    CommentsRequestParameters(
                        supportRequestId = supportRequestId,
                        page = pageNumber,
                        size = pageSize
                    )
                )
                totalCommentsCount = data.totalElements
                val nextPageInfo = data.pageable.getNext()
                val prevPageInfo = data.pageable.getPrev()

                Page(
                    next = nextPageInfo,
                    previous = prevPageInfo,
                    items = data.content
                )
            },
            processInput = { originalListData, _ ->
                originalListData.map { item ->
                    val attachments = fetchAttachmentsAsync(item)
                    // Comments within a page are mapped one after another. Each one waits for all
                    // of its attachments before the next comment starts.
                    CommentsResponseMapper.invoke(attachments, item, totalCommentsCount)
                }
            },
            processOutput = { items, _ ->
                comments = comments.plus(items)
            },
            getResult = { comments }
        )
        val paginatedFlow = commentsPager.flow
        return paginatedFlow
    }

    override suspend fun fetchLastComment(supportRequestId: Long): Comment? {
        val responseContent = commentsApi.fetchComments(
            requestParameters = CommentsRequestParameters(
                supportRequestId = supportRequestId,
                page = 0,
                size = 1
            )
        )

        // Either signal of an empty result returns null before content[0] is read.
        if (responseContent.isEmpty || responseContent.totalElements == 0) {
            return null
        }

        val comment = responseContent.content[0]
        val attachments = fetchAttachmentsAsync(comment)
        // Passes this response's total, not the one kept from the last paged load.
        return CommentsResponseMapper.invoke(attachments, comment, responseContent.totalElements)
    }

    private suspend fun fetchAttachmentsAsync(commentFromApi: CommentsPagedResponse.CommentsResponseContent): List<AttachmentFileInfo.InternalAttachmentFileInfo> {
        // Each file downloads in its own async on the IO dispatcher, and awaitAll keeps the files'
        // order. Null results are dropped, and a null files list gives an empty list. With three
        // files where the second download returns null, two infos come back in order. If any
        // download throws, the exception propagates out of this call.
        return withContext(Dispatchers.IO) {
            commentFromApi.files?.map { file ->
                async {
                    getFileInfo(file.id, file.fileName)
                }
            }?.awaitAll()?.filterNotNull() ?: emptyList()
        }
    }

    private suspend fun getFileInfo(attachmentId: Int, fileName: String): AttachmentFileInfo.InternalAttachmentFileInfo? {
        val fileNameWithPathRelative = SupportAttachmentFileName.buildCachePath(attachmentId, fileName)
        val filePathRelative = fileProvider.getPath(fileNameWithPathRelative)
        // The cache path is built first, but nothing is saved when the download returns null.
        val attachmentResponse = attachmentsApi.downloadAttachment(attachmentId) ?: return null
        val source = Buffer().apply { write(attachmentResponse.data) }
        fileProvider.save(source, filePathRelative)
        val fullPath = filePathRelative.toString()

        // These calls read the file just saved, so they must come after save.
        val fullPathOs = fileInfoPlatform.getFilePath(fullPath)
        val fileName = fileInfoPlatform.getFileName(fullPath)
        val fileSize = fileInfoPlatform.getFileSize(fullPath)
        val fileMimeType = fileInfoPlatform.getMimeType(fullPath)
        val fileExtension = fileInfoPlatform.getFileExtension(fullPath)

        return AttachmentFileInfo.InternalAttachmentFileInfo(
            fullPath,
            fullPathOs,
            fileName,
            fileSize,
            fileMimeType,
            fileExtension
        )
    }
}
