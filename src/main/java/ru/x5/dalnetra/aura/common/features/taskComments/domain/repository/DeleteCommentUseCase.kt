package ru.x5.dalnetra.aura.common.features.taskComments.domain.repository

@Deprecated("")
class DeleteCommentUseCase(private val repository: CommentsRepository) {
    /**
     * Forwards the id unchanged; nothing is validated here.
     */
    suspend operator fun invoke(commentId: String) {
        repository.deleteCommentSuspend(commentId)
    }
}
