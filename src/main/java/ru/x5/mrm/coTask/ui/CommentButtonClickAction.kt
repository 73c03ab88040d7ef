/*
 * Opens the comment flow for one product with no existing comment. Invoking it passes null as the
 * comment, plus a parent record built from the captured product and the current task.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.UiCOTaskProduct
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTaskProduct

internal class CommentButtonClickAction(
    private val uiState: COTaskUIState,
    private val onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    private val product: UiCOTaskProduct,
) : () -> Unit {
    override fun invoke() {
        // Does nothing while the state has no task info, because the parent record needs the task
        // id.
        uiState.taskInfo?.let {
            onCommentButtonClick.invoke(
                null,
                UiCommentParentDataTaskProduct(
                    id = product.id,
                    taskId = it.id,
                    photoUrl = product.photoUrl,
                    name = product.name,
                    plu = product.plu,
                ),
            )
        }
    }
}
