/*
 * Handles a scanned barcode on the planogram task screen: it looks the barcode up as a product and
 * either selects the matching position on the selected shelf or shows a dialog saying why nothing
 * matched. execute runs scan, then releases the scan in every case, and reports the last failure
 * through the screen's error display. scan shows loading at its start and hides it when it fails,
 * while execute hides it when scan succeeds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__product_is_on_another_shelf_or_segment
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__product_not_found_gk
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__scanned_product_not_in_list

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class ScanResultWithErrorHandling(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val taskComponent: UnaMigrationDefaultPlanogramTaskComponent,
    private val intent: UnaMigrationPlanogramTaskComponent.Intent.ScanResult,
) {

    /**
     * Failures are collected instead of thrown, so releaseScan still runs after scan fails.
     */
    suspend fun execute() {
        var error: Throwable? = null

        try {
            scan()
            // Reached only when scan succeeds, because scan hides loading itself before
            // rethrowing.
            taskComponent.hideLoading()
        } catch (e: Throwable) {
            error = e
        }

        // The scan is always released; a failure here replaces any earlier one.
        try {
            taskComponent.releaseScan()
        } catch (e: Throwable) {
            error = e
        }

        error?.let { throwable ->
            Logger.e("", throwable)
            // If the coroutine has been cancelled, ensureActive rethrows and no error is shown. A
            // cancellation exception raised while the coroutine is still active falls through to
            // showError.
            if (throwable is CancellationException) currentCoroutineContext().ensureActive()
            screen.showError(showConfig, throwable)
        }

    }

    private suspend fun scan() = try {
        taskComponent.showLoading()

        val gkProduct = taskComponent.getProductFromGkUseCase(intent.scannedBarcode.value)
        val selectedShelf = taskComponent.selectedShelf
        // Positions are matched by PLU, and the first match wins.
        val selectedShelfPositionsMatch = selectedShelf?.positions?.firstOrNull {
            it.item.plu == gkProduct?.plu
        }
        when {

            // The null product is checked first, so the later branches can read gkProduct.plu
            // without a null check.
            gkProduct == null -> {
                taskComponent.showErrorDialog(
                    getString(Res.string.features_task_planogram__product_not_found_gk),
                )
            }

            selectedShelfPositionsMatch != null -> {
                with(taskComponent) {
                    taskComponent.updateState {
                        copy(selectedPosition = selectedShelfPositionsMatch)
                    }
                }
            }

            else -> {
                // Searches every segment and shelf of the current task. A missing task, planogram
                // or segment list yields false, which leads to the not-in-list message.
                val isProductInAnotherShelf = taskComponent
                    .currentTask
                    ?.unaMigrationPlanogram
                    ?.segments
                    ?.any { segment ->
                        segment.shelfList.any { shelf ->
                            shelf.positions.any {
                                it.item.plu == gkProduct.plu
                            }
                        }
                    } ?: false

                if (isProductInAnotherShelf) {
                    taskComponent.showErrorDialog(
                        getString(Res.string.features_task_planogram__product_is_on_another_shelf_or_segment),
                    )
                } else {
                    taskComponent.showErrorDialog(
                        getString(Res.string.features_task_planogram__scanned_product_not_in_list),
                    )
                }
            }
        }

    } catch (e: Throwable) {
        // Hides loading before rethrowing, so execute still records the error and releases the
        // scan.
        taskComponent.hideLoading()
        throw e
    }

}
