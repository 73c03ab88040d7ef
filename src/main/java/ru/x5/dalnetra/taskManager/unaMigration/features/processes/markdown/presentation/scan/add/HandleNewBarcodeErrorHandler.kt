/*
 * Handles a failure while processing a newly scanned barcode: it resets the component's scanned
 * barcode, then maps the error and shows it as a snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class HandleNewBarcodeErrorHandler(
    private val component: DefaultMarkdownDetailScanComponent
) {
    suspend fun handle(error: LegacyHandledGkError) {
        // Cleared first, so the barcode is already reset before the suspending error mapping and
        // display run.
        component.scannedBarcode = null
        val errorData = component.errorHandler.invoke(
            Exception(error.errorMessage, error.throwable)
        )
        with(component) { errorData.showErrorSnackbar() }
    }
}
