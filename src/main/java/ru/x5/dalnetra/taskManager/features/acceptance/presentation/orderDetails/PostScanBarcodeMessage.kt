/*
 * Posts a snackbar with the scan barcode prompt text and an accept label as its close action.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accept
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_barcode_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultOrderDetailsComponent.postScanBarcodeMessage() {
    // Both texts are resolved from Compose resources before anything is posted, so this function
    // suspends until then.
    val message = getString(Res.string.features_acceptance__scan_barcode_message)
    val closeText = getString(Res.string.features_acceptance__accept)

    // The argument order puts the accept label first and the prompt second.
    postMessage(
        SnackbarMessage(
            closeText,
            message
        )
    )
}
