/*
 * Serializable comment page response that turns itself into a CommentsPagedResponse, keeping the
 * content, paging position, first and last flags, total count and empty flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class CommentsResponse(
    val content: List<CommentsPagedResponse.CommentsResponseContent>,
    val pageable: PageableResponse?,
    val totalElements: Int,
    val totalPages: Int,
    val last: Boolean,
    val first: Boolean,
    val empty: Boolean,
    val size: Long,
) {
    /**
     * When pageable is null, the page number and size are passed on as null, and totalPages and
     * size are dropped.
     */
    fun toCommentsPagedResponse() =
        CommentsPagedResponse(
            content,
            CommentsPagedResponse.Pageable(
                pageable?.pageNumber,
                pageable?.pageSize,
                last,
                first
            ),
            totalElements,
            empty
        )
}
