/*
 * Works like the no-argument comment action, but forwards the comment it receives instead of null.
 * The handler gets that comment together with a parent record built from the product and the
 * current task's id.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.UiCOTaskProduct
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentData
import ru.x5.mrm.comments.ui.compose.model.UiCommentParentDataTaskProduct

internal class CommentButtonClickWithDataAction(
    private val uiState: COTaskUIState,
    private val onCommentButtonClick: (UiCommentData?, UiCommentParentData) -> Unit,
    private val product: UiCOTaskProduct,
) : (UiCommentData) -> Unit {
    override fun invoke(comment: UiCommentData) {
        // If task info is null, the comment is dropped and the handler is never called.
        uiState.taskInfo?.let {
            onCommentButtonClick.invoke(
                comment,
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
