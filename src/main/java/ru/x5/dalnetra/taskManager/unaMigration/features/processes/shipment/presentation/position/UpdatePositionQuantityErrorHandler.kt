/*
 * Reacts to a failed position quantity update by showing the error on the shipment position
 * component, using the throwable and message carried by the error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

class UpdatePositionQuantityErrorHandler(
    private val component: DefaultShipmentPositionComponent,
    private val config: ShowErrorConfig,
) : suspend (LegacyHandledGkError) -> Unit {

    override suspend fun invoke(error: LegacyHandledGkError) {
        // The config is fixed at construction, so every error this handler shows uses the same
        // display settings.
        component.showError(config, error.throwable, error.errorMessage)
        error.throwable
    }
}
