/*
 * Turns a failed position update in acceptance into UI feedback on the given component:
 * unprocessable-content errors open an error dialog, and every other error is posted as a
 * snackbar.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Обработчик ошибок после обновления позиции в приемке (DefaultAcceptanceComponent)
 */
internal class DefaultAcceptanceComponentUpdatePositionErrorHandler(
    private val component: DefaultAcceptanceComponent
) {

    suspend fun handle(error: LegacyHandledGkError) {
        when (error) {
            is LegacyHandledGkError.UnprocessableContent -> {
                // The dialog gets the message after getOrDummy is applied to it.
                val message = error.errorMessage.getOrDummy()
                component.showErrorDialog(message)
            }
            else -> {
                // The snackbar gets errorMessage as it is, with no getOrDummy step.
                component.postMessage(SnackbarMessage(error.errorMessage))
            }
        }
    }
}
