/*
 * Looks up products for the scanned barcodes, turns the result into an action, then either
 * refreshes the task or shows an error dialog, with a loading indicator around each lookup step.
 * The scan is released however the run ends. Any failure is logged and shown on the screen, except
 * that a cancellation of this coroutine keeps propagating.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.ScannedProductAction

internal suspend fun UnaMigrationDefaultEquipmentTaskComponent.updateItemsWithError(
    screen: DefaultScreenMviComponent<
        UnaMigrationEquipmentTaskComponent.Intent,
        UnaMigrationEquipmentTaskComponent.State,
        UnaMigrationEquipmentTaskComponent.Effect,
        UnaMigrationEquipmentTaskComponent.Route
    >,
    showConfig: ShowErrorConfig,
    barcodes: List<UiBarcode>
) {
    // runCatching also catches CancellationException, which is why the failure handler checks for
    // it.
    runCatching {
        try {
            val action: ScannedProductAction
            try {
                showLoading()
                val useCase = fetchGkProductsUseCase
                val scannedProducts = useCase.invoke(barcodes.map { it.value })
                action = processScannedProducts(barcodes, scannedProducts)
            } finally {
                // Hidden in finally so the indicator never stays on when the lookup or processing
                // throws.
                hideLoading()
            }
            // Any action other than Refresh or ShowError is ignored.
            when (action) {
                is ScannedProductAction.Refresh -> {
                    try {
                        showLoading()
                        refreshTask(taskId, action.lastScannedPlu)
                    } finally {
                        hideLoading()
                    }
                }
                is ScannedProductAction.ShowError -> {
                    showErrorDialog(action.message, action.title)
                }
                else -> {}
            }
        } finally {
            // Runs after success, after the dialog, or on failure, before onFailure sees the
            // error.
            releaseScan()
        }
    }.onFailure { throwable ->
        Logger.e("", throwable)
        if (throwable is CancellationException)
            // Throws only if this coroutine's own job is cancelled; any other
            // CancellationException falls through and is shown as an error.
            currentCoroutineContext().ensureActive()
        screen.showError(showConfig, throwable)
    }
}
