/*
 * Shows an error using the given display config, together with the throwable and message carried
 * by the handled error object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal suspend fun DefaultShipmentPositionComponent.onVeterinaryRiskStackBottomSheetResult(
    error: LegacyHandledGkError,
    config: ShowErrorConfig,
) {
    showError(
        config = config,
        throwable = error.throwable,
        errorMessage = error.errorMessage,
    )
    error.throwable
}
