/*
 * Posts a handled network error's message to the edit component as a snackbar message, the same
 * body as the load and save error handlers.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal class ScannedBarcodeListErrorHandler(
    private val component: DefaultMarkdownIndigoEditApplicationComponent,
) {
    operator fun invoke(it: LegacyHandledGkError) {
        component.postMessage(SnackbarMessage(it.errorMessage))
    }
}
