/*
 * Posts a snackbar telling the user that scanning a stamp failed, using the component's
 * postMessage.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_scan_stamp_error_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultAlcoholAcceptanceComponent.postScanStampErrorMessage() {
    // getString suspends while it loads the localized text, so the message is posted only after
    // the resource resolves.
    postMessage(
        SnackbarMessage(
            getString(Res.string.features_acceptance__alcohol_scan_stamp_error_message)
        )
    )
}
