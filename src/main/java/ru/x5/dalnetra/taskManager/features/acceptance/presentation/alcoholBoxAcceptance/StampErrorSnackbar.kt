/*
 * Posts a snackbar through the owning component that carries the localized stamp-scan error text;
 * show is suspend because getString loads the Compose resource string asynchronously.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_scan_stamp_error_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal class StampErrorSnackbar(
    private val owner: DefaultAlcoholBoxAcceptanceComponent,
) {
    suspend fun show(){
        owner.postMessage(
            SnackbarMessage(
                getString(
                    Res.string.features_acceptance__alcohol_scan_stamp_error_message
                )
            ),
        )
    }
}
