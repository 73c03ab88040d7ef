/*
 * Carries a support request id, optional page and size, and a sort defaulting to DESC.
 */
package ru.x5.una.features.supportRequests.comments.data.api.model

class CommentsRequestParameters(
    val supportRequestId: Long,
    val page: Int? = null,
    val size: Int? = null,
    val sort: CommentsSortType = CommentsSortType.DESC
)
