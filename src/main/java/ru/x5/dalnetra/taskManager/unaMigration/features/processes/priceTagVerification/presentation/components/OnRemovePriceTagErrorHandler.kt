/*
 * Handles a failed price tag removal by ending the loading state and reporting the error text
 * through a snackbar, leaving the rest of the state unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Класс для обработки ошибок, возникающих на экране при удалении ценника
 *
 */
internal class OnRemovePriceTagErrorHandler(
    private val component: DefaultPriceTagVerificationComponent
) {
    suspend operator fun invoke(error: LegacyHandledGkError) = with(component) {
        // Runs before the message is posted, and only the isLoading flag is reset.
        updateState { it.copy(isLoading = false) }
        // The error message is shown once and is not kept in screen state.
        postMessage(message = SnackbarMessage(message = error.errorMessage))
    }
}
