/*
 * Handles a click on a button of an existing comment under a product. It forwards that comment,
 * together with parent data built from the product and the current task, to the
 * onCommentButtonClick callback. The product is fixed when the action is built, but the task is
 * read from state each time the action is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.State

internal class CommentItemButtonClickAction(
    private val state: State,
    private val onCommentButtonClick: (commentData: UiCommentData?, commentParentData: UiCommentParentData) -> Unit,
    private val product: UiCOTaskProduct,
) : (UiCommentData) -> Unit {

    override fun invoke(comment: UiCommentData) {
        // If taskInfo is null, the click is silently ignored and no callback fires, because the
        // parent data needs the task id.
        state.taskInfo?.let { task ->
            onCommentButtonClick(
                comment,
                UiCommentParentDataTaskProduct(
                    id = product.id,
                    taskId = task.id,
                    photoUrl = product.photoUrl,
                    name = product.name,
                    plu = product.plu,
                )
            )
        }
    }
}
