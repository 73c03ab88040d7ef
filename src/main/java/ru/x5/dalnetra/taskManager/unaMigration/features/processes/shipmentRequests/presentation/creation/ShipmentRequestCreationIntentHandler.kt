/*
 * Passes each creation intent it is invoked with straight to the component's postIntent, so the
 * handler can stand wherever an intent callback is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation

internal class ShipmentRequestCreationIntentHandler(
    private val component: ShipmentRequestCreationComponent,
) : (ShipmentRequestCreationComponent.Intent) -> Unit {
    override fun invoke(intent: ShipmentRequestCreationComponent.Intent) {
        component.postIntent(intent)
    }
}
