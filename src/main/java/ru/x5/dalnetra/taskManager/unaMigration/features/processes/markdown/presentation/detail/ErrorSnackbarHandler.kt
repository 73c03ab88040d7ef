/*
 * Turns a handled GK error into a snackbar: invoking the handler posts a SnackbarMessage with the
 * error's message to the markdown detail component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal class ErrorSnackbarHandler(private val component: DefaultMarkdownDetailComponent) :
    suspend (LegacyHandledGkError) -> Unit {
    override suspend fun invoke(error: LegacyHandledGkError) {
        component.postMessage(SnackbarMessage(error.errorMessage))
    }
}
