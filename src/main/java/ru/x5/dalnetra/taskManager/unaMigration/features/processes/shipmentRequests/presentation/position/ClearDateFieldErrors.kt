/*
 * Clears the error flag of each date field that currently has focus by sending an error-changed
 * intent with false, production date first, then expiration date; an unfocused field keeps its
 * error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import androidx.compose.runtime.State

/**
 * Сбрасываем ошибки у полей с датами, если у них фокус.
 */
internal suspend fun clearDateFieldErrors(
    productionDateFieldFocusedState: State<Boolean>,
    onIntent: (ShipmentRequestPositionComponent.Intent) -> Unit,
    expirationDateFieldFocusedState: State<Boolean>
) {
    if (productionDateFieldFocusedState.value) {
        onIntent(ShipmentRequestPositionComponent.Intent.ProductionDateTimeFieldErrorChanged(false))
    }
    if (expirationDateFieldFocusedState.value) {
        onIntent(ShipmentRequestPositionComponent.Intent.ExpirationDateTimeFieldErrorChanged(false))
    }
}
