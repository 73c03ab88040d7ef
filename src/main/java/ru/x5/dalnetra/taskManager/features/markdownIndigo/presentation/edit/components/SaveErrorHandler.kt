/*
 * Posts the message of a handled network error to the edit component as a snackbar, exactly as the
 * load and scanned-barcode handlers do.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal class SaveErrorHandler(
    private val component: DefaultMarkdownIndigoEditApplicationComponent,
) {
    operator fun invoke(it: LegacyHandledGkError) {
        component.postMessage(SnackbarMessage(it.errorMessage))
    }
}
