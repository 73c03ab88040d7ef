/*
 * Shows a scan-result failure as a snackbar with the error's message, without touching any list
 * state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal fun DefaultMarkdownMainComponent.postScanResultError(error: LegacyHandledGkError) {
    postMessage(
        message = SnackbarMessage(
            message = error.errorMessage,
        ),
    )
}
