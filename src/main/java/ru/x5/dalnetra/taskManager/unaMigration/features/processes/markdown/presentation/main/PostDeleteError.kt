/*
 * Shows a delete failure as a snackbar with the error's message; unlike the load-error path, the
 * displayed list is left unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal fun DefaultMarkdownMainComponent.postDeleteError(error: LegacyHandledGkError) {
    postMessage(
        message = SnackbarMessage(
            message = error.errorMessage,
        ),
    )
}
