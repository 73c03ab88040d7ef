/*
 * Turns a failed application creation into a snackbar message that shows the error's own text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal fun DefaultMarkdownIndigoCreateApplicationComponent.showCreateApplicationError(
    error: LegacyHandledGkError
) {
    // The snackbar carries only errorMessage, so any other detail on the error object is not
    // shown.
    postMessage(
        SnackbarMessage(
            message = error.errorMessage
        )
    )
}
