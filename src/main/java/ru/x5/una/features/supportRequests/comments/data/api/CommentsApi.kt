/*
 * Declares the remote operations for a support request's comment feed: fetching one page of
 * comments and events by request parameters, and posting a new comment, both as suspending calls.
 */
package ru.x5.una.features.supportRequests.comments.data.api

import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsPagedResponse
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsRequestParameters
import ru.x5.una.features.supportRequests.comments.data.api.model.SendCommentRequest

interface CommentsApi {

    /**
     * Получение комментариев/событий заявки
     */
    suspend fun fetchComments(requestParameters: CommentsRequestParameters): CommentsPagedResponse

    /**
     * Отправка комментария
     */
    suspend fun sendComment(request: SendCommentRequest)
}
