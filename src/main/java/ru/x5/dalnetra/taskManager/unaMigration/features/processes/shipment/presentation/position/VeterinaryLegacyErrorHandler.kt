/*
 * Forwards a LegacyHandledGkError to the component's showError, using the display config fixed at
 * construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

/**
 * Показывает ошибку legacy-вызова с заданной конфигурацией отображения.
 */
internal class VeterinaryLegacyErrorHandler(
    private val component: DefaultShipmentPositionComponent,
    private val showConfig: ShowErrorConfig,
) {

    /**
     * Suspends for as long as showError does, and passes the error's throwable and message to it
     * unchanged.
     */
    suspend operator fun invoke(error: LegacyHandledGkError) {
        component.showError(
            showConfig,
            error.throwable,
            error.errorMessage,
        )
        error.throwable
    }
}
