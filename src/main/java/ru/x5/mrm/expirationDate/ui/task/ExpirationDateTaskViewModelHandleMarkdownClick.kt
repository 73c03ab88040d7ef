/*
 * Handles a markdown request for a task item. A new, paused or reopened task is first moved into
 * progress, then the item is turned into a markdown typed product. If its restrictions forbid
 * markdown, one dialog explains the first matching reason and the function stops. Otherwise it
 * routes to a pre-detail scan for sliced goods sold by weight, or straight to the markdown detail
 * screen.
 */
package ru.x5.mrm.expirationDate.ui.task

import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskRouteEvent
import ru.x5.mrm.markdown.domain.createMarkdownTypedProduct
import ru.x5.mrm.markdown.domain.isSlicedProductByCategory
import ru.x5.mrm.task.common.domain.model.TaskState

internal suspend fun ExpirationDateTaskViewModel.handleMarkdownClick(taskItem: ExpirationDateTaskItem) {
    // Unlike the other item handlers, loading is shown only around this state change, not for the
    // whole action.
    if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
        try {
            postLoadingState(true)
            interactor.changeTaskState(taskId, TaskState.PROGRESS)
        } finally {
            postLoadingState(false)
        }
    }
    // Called on the item's markdownProductType, with the item's own fields plus null and false in
    // the sixth and seventh positions.
    val markdownTypedProduct = taskItem.markdownProductType.createMarkdownTypedProduct(
        taskItem.id,
        taskItem.name,
        taskItem.plu,
        taskItem.categoryId,
        taskItem.categoryName,
        null,
        false,
        taskItem.markdownAllowed,
        taskItem.photos,
        taskItem.unit,
        taskItem.alcoholSetSize,
        taskItem.stock,
        taskItem.regularPrice,
        taskItem.sellingPrice,
        taskItem.minMarkdownPrice,
        taskItem.minRetailPrice,
        taskItem.isAbsentInGk
    )
    if (!markdownTypedProduct.markdownRestrictions.markdownAllowed()) {
        val plu = markdownTypedProduct.product.plu
        val name = markdownTypedProduct.product.name
        // Branches are checked in order, so only the first true restriction is reported; if none
        // matches, no dialog is posted but the function still returns.
        when {
            markdownTypedProduct.markdownRestrictions.notAllowedByNotFoundInGk -> {
                postUiMessage(
                    message = UiMessage.SimpleDialog(
                        title = stateManager.productCanNotBeDiscounted,
                        message = stateManager.getMessageProductNotFoundInGkNotAllowedForMarkdown(
                            plu,
                            name
                        )
                    )
                )
            }
            markdownTypedProduct.markdownRestrictions.notAllowedBySystem -> {
                postUiMessage(
                    message = UiMessage.SimpleDialog(
                        title = stateManager.productCanNotBeDiscounted,
                        message = stateManager.getMessageProductNotAllowedForMarkdown(plu, name)
                    )
                )
            }
            markdownTypedProduct.markdownRestrictions.notAllowedByZeroPrice -> {
                postUiMessage(
                    message = UiMessage.SimpleDialog(
                        title = stateManager.productCanNotBeDiscounted,
                        message = stateManager.getMessageProductWithZeroPriceNotAllowedForMarkdown(
                            plu,
                            name
                        )
                    )
                )
            }
            markdownTypedProduct.markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
                postUiMessage(
                    message = UiMessage.SimpleDialog(
                        title = stateManager.productCanNotBeDiscounted,
                        message = stateManager.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                            plu,
                            name
                        )
                    )
                )
            }
        }
        return
    }
    // The pre-detail scan applies only when the category code counts as sliced and the unit is KG;
    // for example, a sliced category sold by the piece goes straight to detail.
    if (isSlicedProductByCategory(taskItem.categoryCode) && taskItem.unit == ProductUnit.KG) {
        postRouteEvent(event = ExpirationDateTaskRouteEvent.MarkdownPreDetailScan(markdownTypedProduct = markdownTypedProduct))
    } else {
        postRouteEvent(event = ExpirationDateTaskRouteEvent.MarkdownDetail(markdownTypedProduct = markdownTypedProduct))
    }
}
