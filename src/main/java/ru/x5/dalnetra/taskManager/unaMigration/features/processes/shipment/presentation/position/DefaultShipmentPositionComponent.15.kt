package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent

// This file shows part of the class DefaultShipmentPositionComponent. This part handles
// exceptions raised by the component: it passes them to the error handler and shows the
// resulting error dialog. The other members of the class are declared in other parts.
@Deprecated("")
class DefaultShipmentPositionComponent(
) :
    DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(),
    ShipmentPositionComponent {

    override fun onException(exception: Exception) {
        // Error handling runs in a coroutine started with launch instead of directly in the
        // caller.
        launch {
            // The dialog appears only after errorHandler returns data for this exception; if
            // errorHandler throws, no dialog is shown.
            val errorData = errorHandler.invoke(exception)
            showErrorDialog(errorData)
        }
    }
}
