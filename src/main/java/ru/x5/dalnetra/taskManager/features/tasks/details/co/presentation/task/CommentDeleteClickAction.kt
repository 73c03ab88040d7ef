/*
 * Turns a click on a comment's delete control into a CommentDeleteClick intent and hands it to the
 * injected postIntent callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Intent

internal class CommentDeleteClickAction(
    private val postIntent: (Intent) -> Unit,
) : (UiCommentData) -> Unit {

    override fun invoke(comment: UiCommentData) {
        // Only the comment's id is carried in the intent, and the rest of the comment data is
        // dropped.
        postIntent(Intent.CommentDeleteClick(commentId = comment.id))
    }
}
