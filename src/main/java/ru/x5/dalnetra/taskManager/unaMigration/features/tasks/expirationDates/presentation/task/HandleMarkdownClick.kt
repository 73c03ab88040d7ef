/*
 * Handles a markdown request for an expiration-date task item. A task in NEW, PAUSE or REOPENED
 * state is first moved to PROGRESS while the progress flag is set, and any failure is shown in an
 * error dialog. The item is then built into a typed markdown product. If the product's
 * restrictions forbid markdown, an explanatory dialog is shown and the flow stops; otherwise it
 * routes to the pre-detail scan or the detail screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_сan_not_be_discounted

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.createMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.isSlicedProductByCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem

internal suspend fun DefaultExpirationDateTaskComponent.handleMarkdownClick(taskItem: ExpirationDateTaskItem) {
    if(task.state in listOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
        updateState { it.copy(isInProgress = true) }
        try {
            changeTaskStateUseCase(taskId, TaskState.PROGRESS)
        } catch (th: Throwable) {
            Logger.e("", th)
            if (th is CancellationException) {
                // A CancellationException is rethrown only when this coroutine itself is
                // cancelled; otherwise it is shown in the dialog like any other failure.
                currentCoroutineContext().ensureActive()
            }
            showErrorDialog(th.message)
        }
        // Reached after success or a shown error, and the code below runs in both cases, so a
        // failed state change does not stop the markdown flow.
        updateState { it.copy(isInProgress = false) }
    }

    // Arguments are positional, so their order must match createMarkdownTypedProduct's parameters;
    // null and false fill two parameters not taken from the task item.
    val product = createMarkdownTypedProduct(
        taskItem.markdownProductType,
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
        taskItem.isAbsentInGk,
    )

    val restrictions = product.markdownRestrictions
    if(!restrictions.markdownAllowed()) {
        val plu = product.product.plu
        val name = product.product.name
        // Only the first true flag in this order produces a dialog, so a product both missing in
        // GK and priced at zero shows only the GK message; if no flag matches, nothing is shown.
        when {
            restrictions.notAllowedByNotFoundInGk -> {
                showErrorDialog(
                    message = getMessageProductNotFoundInGkNotAllowedForMarkdown(plu, name),
                    dialogTitle = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                )
            }
            restrictions.notAllowedBySystem -> {
                showErrorDialog(
                    message = getMessageProductNotAllowedForMarkdown(plu, name),
                    dialogTitle = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                )
            }
            restrictions.notAllowedByZeroPrice -> {
                showErrorDialog(
                    message = getMessageProductWithZeroPriceNotAllowedForMarkdown(plu, name),
                    dialogTitle = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                )
            }
            restrictions.notAllowedByWithoutMinRetailPrice -> {
                showErrorDialog(
                    message = getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(plu, name),
                    dialogTitle = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                )
            }
            else -> {

            }
        }
        // Returns whenever markdown is disallowed, including the no-message case, so no route is
        // opened.
        return
    }

    /**
     * Если это нарезной товар, то сначала отправляем в процесс нарезки
     */
    if(
        isSlicedProductByCategory(
            taskItem.categoryCode
        )
        && taskItem.unit == ProductUnit.KG
    ) {
        // Only items in a sliced category that are sold by KG take this route; a sliced item in
        // any other unit goes straight to detail.
        route(ExpirationDateTaskComponent.Route.MarkdownPreDetailScan(product))
    } else {
        route(ExpirationDateTaskComponent.Route.MarkdownDetail(product))
    }
}
