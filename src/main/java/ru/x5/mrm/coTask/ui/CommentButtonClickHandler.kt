/*
 * Turns a comment click into a call to the caller's callback and attaches the current task as the
 * comment's parent.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTask

/**
 * Holds the uiState it was built with, so it reports the task as it was then.
 */
internal class CommentButtonClickHandler(
    private val uiState: COTaskUIState,
    private val onCommentButtonClick: (UiCommentData, UiCommentParentData) -> Unit
) : (UiCommentData) -> Unit {
    override fun invoke(comment: UiCommentData) {
        // When taskInfo is null, nothing is called. The parent's type description is the name
        // property of the task's type.
        uiState.taskInfo?.let { taskInfo -> onCommentButtonClick(
            comment,
            UiCommentParentDataTask(
                id = taskInfo.id,
                taskName = taskInfo.name,
                taskTypeDescription = taskInfo.type.name,
                state = taskInfo.state,
                priority = taskInfo.priority
            )
        ) }
    }
}
