/*
 * Declares the suspending contract for loading a support request's comments in pages and for
 * posting a new comment.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsRequestParameters
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.SendCommentRequest

interface CommentsApi {

    suspend fun fetchComments(requestParameters: CommentsRequestParameters): CommentsPagedResponse

    suspend fun sendComment(request: SendCommentRequest)
}
