/*
 * Reacts to a failed load by clearing the loading flag in the component's state, then shows the
 * error's message to the user as a snackbar.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

class LoadErrorHandler(
    private val component: DefaultMarkdownIndigoApplicationListComponent,
) {
    suspend fun handle(error: LegacyHandledGkError) {
        with(component) { updateState {
            it.copy(
                isLoading = false
            )
        } }
        // The state is updated before the message is posted, so it no longer reports loading when
        // the snackbar arrives.
        component.postMessage(SnackbarMessage(error.errorMessage))
    }
}
