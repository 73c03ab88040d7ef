/*
 * Looks up the localized delete-all-stamps success text from compose resources and posts it
 * through the component as a snackbar message.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_delete_stamp_list_success_message
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal suspend fun DefaultAlcoholAcceptanceComponent.postDeleteAllStampsSuccessMessage() {
    // getString suspends while it loads resources, so this must run inside a coroutine.
    val message = getString(Res.string.features_acceptance__alcohol_delete_stamp_list_success_message)
    postMessage(SnackbarMessage(message))
}
