/*
 * Turns a comment tap into a delete intent that carries only the comment's id, and posts it to the
 * supplied intent sink.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData

private class CommentDeleteHandler(
    private val postIntent: (COTaskComponent.Intent) -> Unit,
): (UiCommentData) -> Unit {
    override fun invoke(it: UiCommentData) = postIntent(COTaskComponent.Intent.CommentDeleteClick(it.id))
}
