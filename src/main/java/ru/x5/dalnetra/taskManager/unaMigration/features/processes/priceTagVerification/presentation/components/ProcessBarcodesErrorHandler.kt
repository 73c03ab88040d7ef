package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.utils.error.UiError

/**
 * Класс для обработки ошибок, возникающих на экране при загрузке списка товаров по штрихкодам
 *
 */

internal class ProcessBarcodesErrorHandler(
    private val component: DefaultPriceTagVerificationComponent
) {
    /**
     * Unlike the print and remove handlers, the error is kept in state as UiError in the same copy
     * that stops loading.
     */
    suspend operator fun invoke(error: LegacyHandledGkError) = with(component) {
        updateState {
            it.copy(isLoading = false, error = UiError(description = error.errorMessage))
        }
    }
}
