/*
 * Clears the component's scanned barcode, then shows the error's message in an error snackbar; a
 * null message goes to the snackbar unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class BarcodeErrorSnackbarHandler(
    private val component: DefaultMarkdownPreDetailScanComponent
) {
    fun handle(error: LegacyHandledGkError) {
        component.scannedBarcode = null
        val snackbarProps = SnackbarProperties(
            type = SnackbarProperties.Type.ERROR,
            description = error.errorMessage
        )
        component.showSnackbar(snackbarProps)
    }
}
