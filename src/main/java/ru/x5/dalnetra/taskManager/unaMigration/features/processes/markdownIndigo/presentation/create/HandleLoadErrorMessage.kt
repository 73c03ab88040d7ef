/*
 * Shows a load failure as a snackbar with the error's message, in the same way
 * showCreateApplicationError does.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal fun DefaultMarkdownIndigoCreateApplicationComponent.showHandleLoadError(
    error: LegacyHandledGkError
) {
    postMessage(
        SnackbarMessage(
            message = error.errorMessage
        )
    )
}
