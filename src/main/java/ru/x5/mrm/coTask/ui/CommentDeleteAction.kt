/*
 * Turns a comment into a delete request: invoking it posts a CommentDeleteClick event to the view
 * model carrying only that comment's id.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface

internal class CommentDeleteAction(
    private val viewModel: BaseScreenViewModelInterface<COTaskUIEvent, COTaskUIState>,
) : (UiCommentData) -> Unit {
    override fun invoke(comment: UiCommentData) {
        viewModel.postEvent(COTaskUIEvent.CommentDeleteClick(comment.id))
    }
}
