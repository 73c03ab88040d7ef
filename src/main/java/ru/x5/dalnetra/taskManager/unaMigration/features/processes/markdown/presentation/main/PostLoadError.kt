/*
 * Reports a load failure as a snackbar, then replaces the list with an empty one flagged as an
 * error, keeping the current filter and selection mode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal fun DefaultMarkdownMainComponent.postLoadError(gkError: LegacyHandledGkError) {
    postMessage(
        message = SnackbarMessage(
            message = gkError.errorMessage,
        ),
    )

    // Clearing the list keeps stale markdowns from staying on screen next to the error.
    updateMarkdownsInGK(
        markdowns = emptyList(),
        filter = filter,
        selectionMode = selectionMode,
        isError = true,
    )
}
