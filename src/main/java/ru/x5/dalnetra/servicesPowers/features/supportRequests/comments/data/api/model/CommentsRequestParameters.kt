/*
 * Bundles a support request id with an optional page number and page size, and a sort order that
 * defaults to DESC.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model

class CommentsRequestParameters(
    val supportRequestId: Long,
    val page: Int? = null,
    val size: Int? = null,
    val sort: CommentsSortType = CommentsSortType.DESC,
)
