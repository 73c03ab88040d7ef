/*
 * Models one serialized page of support-request comments and turns its first/last-page flags into
 * the next and previous page numbers handed to the PagedResponse base.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable
import ru.x5.mrm.pagination.page.model.PagedResponse

@Serializable
class CommentsPagedResponse(
    val content: List<CommentsResponseContent>,
    val pageable: Pageable,
    val totalElements: Int,
    val isEmpty: Boolean
) : PagedResponse<CommentsPagedResponse.CommentsResponseContent>(pageable.next, pageable.prev, content) {

    @Serializable
    data class CommentsResponseContent(
        val id: Int,
        val text: String,
        val createTimestamp: Long,
        val type: String,
        val files: List<CommentFilesResponse>?
    )

    @Serializable
    data class CommentFilesResponse(
        val id: Int,
        val fileName: String
    )

    @Serializable
    class Pageable(
        val pageNumber: Int?,
        val pageSize: Int?,
        val isLastPage: Boolean,
        val isFirstPage: Boolean
    ) {
        /**
         * Gives pageNumber + 1, so page 3 yields 4, or null on the last page or without a number.
         */
        val next: Int? get() = if (!isLastPage && pageNumber != null) pageNumber + 1 else null
        /**
         * Gives pageNumber - 1, so page 3 yields 2, or null on the first page or without a number.
         */
        val prev: Int? get() = if (!isFirstPage && pageNumber != null) pageNumber - 1 else null
    }
}
