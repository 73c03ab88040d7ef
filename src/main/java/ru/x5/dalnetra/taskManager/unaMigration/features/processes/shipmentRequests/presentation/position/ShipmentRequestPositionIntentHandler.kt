/*
 * Wraps the component's postIntent as a plain (Intent) -> Unit function, so it can be passed as an
 * onIntent callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

internal class ShipmentRequestPositionIntentHandler(
    private val receiver: ShipmentRequestPositionComponent
) : (ShipmentRequestPositionComponent.Intent) -> Unit {
    override fun invoke(intent: ShipmentRequestPositionComponent.Intent): Unit = receiver.postIntent(intent)
}
