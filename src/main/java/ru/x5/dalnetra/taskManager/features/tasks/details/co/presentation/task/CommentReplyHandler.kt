/*
 * Forwards a comment tap to the reply callback, together with a task-parent descriptor built from
 * the task info of the state captured at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask

private class CommentReplyHandler(
    private val state: COTaskComponent.State,
    private val onCommentButtonClick: (UiCommentData, UiCommentParentData?) -> Unit,
): (UiCommentData) -> Unit {
    override fun invoke(it: UiCommentData) {
        // When that captured state has no task info, the tap is dropped and the callback is never
        // called. A newer state takes effect only through a new handler instance.
        state.taskInfo?.let { uiTaskInfo ->
            onCommentButtonClick(
                it,
                UiCommentParentDataTask(
                    uiTaskInfo.id,
                    uiTaskInfo.name,
                    uiTaskInfo.type.name,
                    uiTaskInfo.state,
                    uiTaskInfo.priority,
                ),
            )
        }
    }
}
