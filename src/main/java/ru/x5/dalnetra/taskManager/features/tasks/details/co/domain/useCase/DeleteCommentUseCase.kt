/*
 * Deletes one comment by id through the shared comments repository and suspends until that call
 * returns.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.CommentsRepository

class DeleteCommentUseCase(
    private val repository: CommentsRepository
) {
    suspend operator fun invoke(
        commentId: String
    ) {
        repository.deleteCommentSuspend(commentId)
    }
}
