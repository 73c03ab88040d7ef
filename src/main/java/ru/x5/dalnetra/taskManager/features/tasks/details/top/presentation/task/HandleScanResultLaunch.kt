/*
 * Runs a scan-result action inside a coroutine. It shows loading and checks the first barcode: a
 * markdown label without the CHECK_SHELF_SCAN_MD_ALLOW permission goes to the denied block. Any
 * other barcode changes the item state with the printer. Loading and the scan lock are undone in
 * finally blocks even when scanning fails, and failures are logged and shown as errors.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItemsPrinter

private class HandleScanResultLaunch(
    private val inlinedComponent: DefaultTopTaskComponent,
    private val showConfig: ShowErrorConfig,
    private val barcodes: List<UiBarcode>,
    private val taskComponent: DefaultTopTaskComponent,
    private val printer: TopTaskWithItemsPrinter
) {
    /**
     * The nested finally blocks fix the order: releaseScan runs first, then hideLoading, even if
     * scan throws. Only after both does the outer catch see the error.
     */
    suspend fun run() {
        try {
            try {
                inlinedComponent.showLoading()
                try {
                    scan()
                } finally {
                    taskComponent.releaseScan()
                }
            } finally {
                inlinedComponent.hideLoading()
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            // The catch takes any Throwable, so cancellation lands here too. ensureActive rethrows
            // if this coroutine was cancelled, so no error is shown then. A CancellationException
            // in a still-active context falls through to showError.
            if (e is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            inlinedComponent.showError(showConfig, e)
        }
    }

    // Markdown labels need an extra permission before the item state can be changed.
    private suspend fun scan() {
        // An empty list makes first() throw NoSuchElementException, which the outer catch logs and
        // shows as an error. Barcodes after the first are ignored.
        val barcode = barcodes.first()
        if (barcode.run {
                taskComponent.barcodeTypeUseCase(value).isMarkdownLabel && !taskComponent.hasPermissionUseCase(
                    "CHECK_SHELF_SCAN_MD_ALLOW"
                )
            }) {
            runBlocking(ScanPermissionDeniedBlock(taskComponent))
        } else {
            taskComponent.changeStateItem(printer = printer, barcode)
        }
    }
}
