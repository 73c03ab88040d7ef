/*
 * Declares suspending calls to create, edit and delete a comment; create and edit return a
 * CommentResponse, and delete returns nothing.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.api

import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.EditCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.request.SendCommentRequest
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

interface CommentsApi {
    suspend fun sendComment(
        comment: SendCommentRequest
    ): CommentResponse

    /**
     * commentId selects the comment to change, and the request object carries the edit.
     */
    suspend fun editComment(
        commentId: String,
        comment: EditCommentRequest
    ): CommentResponse

    suspend fun deleteComment(
        commentId: String
    )
}
