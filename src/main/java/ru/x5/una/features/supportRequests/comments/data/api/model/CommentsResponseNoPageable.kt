/*
 * Deserializes a comments response that has no pageable object and converts it to
 * CommentsResponse.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class CommentsResponseNoPageable(
    val content: List<CommentsPagedResponse.CommentsResponseContent>,
    val totalElements: Int,
    val totalPages: Int,
    val last: Boolean,
    val first: Boolean,
    val empty: Boolean,
    val size: Long
) {
    /**
     * Copies each field unchanged and sets pageable to null, so toCommentsPagedResponse then
     * yields a null page number and size.
     */
    fun toCommentsResponse() = CommentsResponse(
        content = content,
        pageable = null,
        totalElements = totalElements,
        totalPages = totalPages,
        last = last,
        first = first,
        empty = empty,
        size = size
    )
}
