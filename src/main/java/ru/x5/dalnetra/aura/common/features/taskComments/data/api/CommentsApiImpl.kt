/*
 * Implements CommentsApi over an injected Ktor HttpClient by mapping each call to an HTTP request
 * under api/comments/: POST creates, PATCH edits and DELETE removes.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.EditCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.SendCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

class CommentsApiImpl(
    private val privateBackendHttpClient: HttpClient
) : CommentsApi {
    override suspend fun sendComment(comment: SendCommentRequest): CommentResponse {
        return privateBackendHttpClient
            .post("api/comments/") {
                setBody(comment)
            }
            .body()
    }

    override suspend fun editComment(commentId: String, comment: EditCommentRequest): CommentResponse {
        return privateBackendHttpClient
            .patch("api/comments/$commentId/") {
                setBody(comment)
            }
            .body()
    }

    override suspend fun deleteComment(commentId: String) {
        // The response is neither read nor returned, so callers get no result back from the
        // delete.
        privateBackendHttpClient.delete("api/comments/$commentId/")
    }
}
