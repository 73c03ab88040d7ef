/*
 * Shows an error dialog for an Error intent, with a localized error title, the error's message as
 * the body, and a localized close button.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__close
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__error
import org.jetbrains.compose.resources.getString

internal suspend fun DefaultShipmentPositionScanDeleteComponent.showIntentError(intent: ShipmentPositionScanDeleteComponent.Intent) {
    // This suspends while getString loads both localized strings. The cast throws
    // ClassCastException for any intent other than Intent.Error, and a null error or null message
    // gives an empty message.
    showErrorDialog(
        title = getString(Res.string.features_shipment__error),
        message = (intent as ShipmentPositionScanDeleteComponent.Intent.Error).error?.message.orEmpty(),
        buttonText = getString(Res.string.features_shipment__close),
    )
}
