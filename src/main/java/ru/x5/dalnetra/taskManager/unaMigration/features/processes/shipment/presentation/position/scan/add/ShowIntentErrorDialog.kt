/*
 * Builds and shows an error dialog from an error intent. The localized title and close-button
 * texts come from Compose resources, the message comes from the intent's error, and all three go
 * to the component's showErrorDialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__close
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__error

import org.jetbrains.compose.resources.getString

internal class ShowIntentErrorDialog(
    private val intent: ShipmentPositionScanAddComponent.Intent,
    private val component: DefaultShipmentPositionScanAddComponent,
) {

    suspend fun show() {
        // Resource lookup through getString suspends, which is why show must be called from a
        // coroutine.
        val title = getString(Res.string.features_shipment__error)
        // Only an Intent.Error may be passed, because any other intent makes this cast throw
        // ClassCastException. A null error or null message gives an empty string.
        val message = (intent as ShipmentPositionScanAddComponent.Intent.Error).error?.message.orEmpty()
        val closeText = getString(Res.string.features_shipment__close)
        component.showErrorDialog(
            message = message,
            title = title,
            buttonText = closeText,
        )
    }
}
