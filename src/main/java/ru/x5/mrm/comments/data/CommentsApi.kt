/*
 * Declares the Retrofit endpoints for creating, editing and deleting comments. Each is a suspend
 * call, so it must run from a coroutine, and the paths are relative to the client's base URL.
 */
package ru.x5.mrm.comments.data

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import ru.x5.mrm.comments.data.model.CommentResponse
import ru.x5.mrm.comments.data.model.EditCommentRequest
import ru.x5.mrm.comments.data.model.SendCommentRequest

interface CommentsApi {
    @POST("api/comments/")
    suspend fun sendComment(@Body comment: SendCommentRequest): CommentResponse

    @PATCH("api/comments/{id}/")
    suspend fun editComment(@Path("id") commentId: String, @Body comment: EditCommentRequest): CommentResponse

    /**
     * Returns Unit, so any response body is ignored.
     */
    @DELETE("api/comments/{id}/")
    suspend fun deleteComment(@Path("id") commentId: String)
}
