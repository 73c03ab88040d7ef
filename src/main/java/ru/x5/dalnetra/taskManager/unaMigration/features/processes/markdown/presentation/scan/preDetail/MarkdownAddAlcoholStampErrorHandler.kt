/*
 * Turns a failed alcohol stamp addition into feedback for the user, then clears the scanned
 * barcode whichever branch ran.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__failed_add_alcohol_stamp_to_markdown

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class MarkdownAddAlcoholStampErrorHandler(private val component: DefaultMarkdownPreDetailScanComponent) {
    /**
     * Suspends because the dialog title is loaded with the Compose resources getString.
     */
    suspend fun handle(error: LegacyHandledGkError) {
        // UnprocessableContent gets a titled error dialog, with a null message shown as an empty
        // string; any other error only gets an error snackbar carrying its message as is.
        if (error is LegacyHandledGkError.UnprocessableContent) {
            val errorMsg = error.errorMessage.orEmpty()
            val errorTitle = getString(Res.string.markdown__failed_add_alcohol_stamp_to_markdown)
            component.showErrorMessage(errorTitle, errorMsg)
        } else {
            val props = SnackbarProperties(SnackbarProperties.Type.ERROR, description = error.errorMessage)
            component.showSnackbar(props)
        }
        component.scannedBarcode = null
    }
}
