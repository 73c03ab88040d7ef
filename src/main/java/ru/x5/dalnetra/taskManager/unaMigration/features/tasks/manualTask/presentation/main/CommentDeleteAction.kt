/*
 * Deletes one comment by passing the id from the delete-click intent to the component's delete use
 * case; run suspends until that call returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

class CommentDeleteAction(
    private val component: DefaultManualTaskComponent,
    private val intent: ManualTaskComponent.Intent.CommentDeleteClick,
) {
    suspend fun run() {
        component.deleteCommentUseCase.invoke(intent.commentId)
    }
}
