/*
 * Serializable comment page response without a pageable field.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class CommentsResponseNoPageable(
    val content: List<CommentsPagedResponse.CommentsResponseContent>,
    val totalElements: Int,
    val totalPages: Int,
    val last: Boolean,
    val first: Boolean,
    val empty: Boolean,
    val size: Long,
) {
    /**
     * Copies all seven fields into CommentsResponse with pageable set to null, so its paged
     * conversion yields a null page number and size.
     */
    fun toCommentsResponse() =
        CommentsResponse(
            content,
            null,
            totalElements,
            totalPages,
            last,
            first,
            empty,
            size,
        )
}
