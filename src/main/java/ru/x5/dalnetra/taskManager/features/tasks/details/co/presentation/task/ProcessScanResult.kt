/*
 * Handles a barcode scan on the task screen: it looks up the product by barcode, matches it to a
 * task item by PLU and picks one outcome. An unknown product or one outside the task gets an error
 * notice. An unchecked item gets marked checked when the task requires item scanning. Otherwise
 * the list scrolls to and highlights the item, switching the filter tab first if needed. Failures
 * are logged and shown as an error, unless the calling coroutine itself was cancelled, in which
 * case the cancellation propagates.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_scanned_product_not_in_list

import co.touchlab.kermit.Logger

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction

internal suspend fun processScanResult(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    taskComponent: DefaultCOTaskComponent,
    event: COTaskComponent.Intent.ScanResult,
    task: FullCoTask
) = runCatching {
    // The try/finally sits inside runCatching, so the loading indicator is cleared before any
    // failure reaches the onFailure handlers.
    try {
        taskComponent.showLoading()
        val gkProduct = taskComponent.getProductFromGkUseCase(event.scannedBarcode.value)
        // If the lookup returned null, this compares item PLUs against null, but the first when
        // branch catches that case before the match is used.
        val scannedTaskItem = task.items.find { it.plu == gkProduct?.plu }
        when {
            // Branch order matters: this check must run first so the later branches can rely on a
            // product with a PLU.
            gkProduct?.plu == null -> {
                // The notice is launched as a separate coroutine, so hideLoading in finally runs
                // without waiting for it.
                component.launch {
                    showGkProductNotFound(taskComponent = taskComponent)
                }
            }

            scannedTaskItem == null -> {
                component.launch {
                    taskComponent.postMessage(
                        SnackbarMessage(
                            text = getString(
                                Res.string.features_co_scanned_product_not_in_list
                            ),
                            type = AuraMessageType.Error
                        )
                    )
                }
            }

            // A newly scanned item is only marked checked here; no scroll or filter change happens
            // on this scan.
            scannedTaskItem.manualTaskState != COTaskItemState.CHECKED && task.requirements.isItemScanningRequired() -> {
                taskComponent.changeItemUseCase(
                    taskAlias = taskComponent.taskId,
                    itemId = scannedTaskItem.id,
                    itemTaskState = COTaskItemState.CHECKED
                )
            }

            else -> {
                val filter = taskComponent.productFilters.selectedFilter
                // Each tab case ends in the same highlight action; a tab switch happens only when
                // the current tab does not list the item.
                val productAction = when (filter.type) {
                    COTaskProductFilters.FilterType.ALL -> {
                        ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                    }
                    COTaskProductFilters.FilterType.WORK_OUT -> {
                        if (filter.filteredProducts.any { it == scannedTaskItem }) {
                            ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                        } else {
                            // For example, an item scanned while the WORK_OUT tab is open but not
                            // listed there is shown by switching to COMPLETED.
                            taskComponent.productFilters.changeCurrentFilter(COTaskProductFilters.FilterType.COMPLETED)
                            ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                        }
                    }
                    COTaskProductFilters.FilterType.COMPLETED -> {
                        if (filter.filteredProducts.any { it == scannedTaskItem }) {
                            ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                        } else {
                            taskComponent.productFilters.changeCurrentFilter(COTaskProductFilters.FilterType.WORK_OUT)
                            ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                        }
                    }
                }
                // Pushes the current state, the task and the possibly switched filters together
                // with the highlight action.
                taskComponent.update(taskComponent.state.value, task, taskComponent.productFilters, productAction)
            }
        }
    } finally {
        // Runs on success, failure and cancellation alike, so the indicator never stays on.
        taskComponent.hideLoading()
    }
}.onFailure { error ->
    Logger.e("", error)

    // If ensureActive throws, the exception leaves this chain and the second onFailure is skipped,
    // so no error is shown.
    if (error is CancellationException) {
        // Rethrows if this coroutine itself was cancelled; otherwise the cancellation is reported as an error
        coroutineContext.ensureActive()
    }
}.onFailure { error ->
    component.showError(showConfig = showConfig, error = error)
}
