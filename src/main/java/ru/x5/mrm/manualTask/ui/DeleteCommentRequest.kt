/*
 * Deletes a comment by its id through the interactor, with the loading indicator shown only during
 * the call.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent

internal suspend fun ManualTaskViewModel.deleteComment(click: ManualTaskUIEvent.CommentDeleteClick) {
    postLoadingState(true)
    try {
        interactor.deleteComment(click.commentId)
    } finally {
        postLoadingState(false)
    }
}
