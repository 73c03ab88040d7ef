/*
 * Shows why adding a CIS failed and resets the component's scanned barcode once the message is on
 * screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__failed_add_cis_to_markdown

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class MarkdownAddCisErrorHandler(private val component: DefaultMarkdownPreDetailScanComponent) {
    /**
     * Must run in a coroutine, since the dialog title comes from the suspending Compose resources
     * getString.
     */
    suspend fun handle(error: LegacyHandledGkError) {
        // Only UnprocessableContent opens a titled error dialog, where a missing message becomes
        // empty text; every other error falls back to an error snackbar whose description may be
        // null.
        if (error is LegacyHandledGkError.UnprocessableContent) {
            val errorTitle = getString(Res.string.markdown__failed_add_cis_to_markdown)
            val errorMsg = error.errorMessage.orEmpty()
            component.showErrorMessage(errorTitle, errorMsg)
        } else {
            val props = SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                description = error.errorMessage
            )
            component.showSnackbar(props)
        }
        // Runs after either branch, so the barcode is cleared whatever kind of error arrived.
        component.scannedBarcode = null
    }
}
