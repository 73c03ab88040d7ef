/*
 * Loads the localized stamp scan error string from Compose resources, suspending until it is
 * available, and posts it as a snackbar message through the component's postMessage.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__salcohol_scan_stamp_error_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultAlcoholPackageAcceptanceComponent.postScanStampErrorMessage() {
    val errorMessage = getString(resource = Res.string.features_acceptance__salcohol_scan_stamp_error_message)
    postMessage(SnackbarMessage(message = errorMessage))
}
