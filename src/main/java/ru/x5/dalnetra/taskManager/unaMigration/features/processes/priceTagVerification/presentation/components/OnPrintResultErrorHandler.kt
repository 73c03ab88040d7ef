/*
 * Reacts to an error from handling a print result: it stops the loading indicator in the
 * component's state and posts the error text as a snackbar message.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Класс для обработки ошибок, возникающих на экране при обработке результата печати
 *
 */
internal class OnPrintResultErrorHandler(
    private val component: DefaultPriceTagVerificationComponent
) {
    suspend operator fun invoke(error: LegacyHandledGkError) = with(component) {
        // copy changes only isLoading, and every other field of the state keeps its value.
        updateState { it.copy(isLoading = false) }
        // The error reaches the user only as a one-off message and is not stored as an error in
        // state.
        postMessage(message = SnackbarMessage(message = error.errorMessage))
    }
}
