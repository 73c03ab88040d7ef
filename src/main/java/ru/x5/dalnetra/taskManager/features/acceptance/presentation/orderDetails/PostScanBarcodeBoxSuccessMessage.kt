/*
 * Posts a snackbar that reports a successful box barcode scan and offers an accept label to close
 * it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accept
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_barcode_box_success_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultOrderDetailsComponent.postScanBarcodeBoxSuccessMessage() {
    // Both strings are read from Compose resources first, so this call suspends until they are
    // resolved.
    val message = getString(Res.string.features_acceptance__scan_barcode_box_success_message)
    val closeText = getString(Res.string.features_acceptance__accept)

    // The close text is passed before the message text, in the order SnackbarMessage receives them
    // here.
    postMessage(
        SnackbarMessage(
            closeText,
            message
        )
    )
}
