/*
 * Handles the comment button on a product with no comment selected. It calls onCommentButtonClick
 * with null comment data and parent data built from the bound product and the task in state. The
 * task is read at invoke time, not when the action is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.State

internal class ProductCommentButtonClickAction(
    private val state: State,
    private val onCommentButtonClick: (commentData: UiCommentData?, commentParentData: UiCommentParentData) -> Unit,
    private val product: UiCOTaskProduct,
) : () -> Unit {

    override fun invoke() {
        // A null taskInfo makes the click a no-op, since the parent data cannot be built without
        // the task id.
        state.taskInfo?.let { task ->
            onCommentButtonClick(
                null,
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
