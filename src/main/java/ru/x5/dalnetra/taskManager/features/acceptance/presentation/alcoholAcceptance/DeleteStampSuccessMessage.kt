/*
 * Posts a snackbar confirming that a stamp was deleted, built the same way as the delete-failure
 * message.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_delete_stamp_success_message

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultAlcoholAcceptanceComponent.postDeleteStampSuccessMessage() {
    // The text is resolved from the generated Compose resources before posting, so the call
    // suspends until it is loaded.
    postMessage(
        SnackbarMessage(
            getString(Res.string.features_acceptance__alcohol_delete_stamp_success_message)
        )
    )
}
