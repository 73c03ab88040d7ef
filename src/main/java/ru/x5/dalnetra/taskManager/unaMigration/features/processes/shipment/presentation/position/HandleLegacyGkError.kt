/*
 * Shows an already handled legacy error with the given display config, then reports its throwable
 * to the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

suspend fun DefaultShipmentPositionComponent.handleLegacyGkError(
    error: LegacyHandledGkError,
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit,
) {
    showError(
        config = showConfig,
        throwable = error.throwable,
        errorMessage = error.errorMessage,
    )
    // This runs only after showError returns, and gets the same throwable that was shown.
    onError(error.throwable)
}
