/*
 * Wraps the component's postIntent in a plain function type, so UI code can hold and pass intent
 * posting as a callable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

// Forwards intents from the UI to the component.
private class PostIntentReference(
    private val blockComponent: ShipmentPositionScanDeleteComponent,
) : (ShipmentPositionScanDeleteComponent.Intent) -> Unit {
    override fun invoke(intent: ShipmentPositionScanDeleteComponent.Intent) {
        blockComponent.postIntent(intent)
    }
}
