/*
 * Posts a snackbar carrying the scan barcode PLU text, closed by the accept label.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accept
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_barcode_plu_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultOrderDetailsComponent.postScanBarcodePluMessage() {
    // Both resource lookups suspend and finish before posting, so the snackbar never shows an
    // unresolved string.
    val message = getString(Res.string.features_acceptance__scan_barcode_plu_message)
    val closeText = getString(Res.string.features_acceptance__accept)

    // The close label goes first and the PLU text second, in the same order the other scan
    // messages use.
    postMessage(
        SnackbarMessage(
            closeText,
            message
        )
    )
}
