/*
 * Routes every outgoing event from the component's scan hardware flow to the component's handler,
 * through an OutcomingEventCollector.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

private class CollectOutcomingEvents(
    private val component: DefaultShipmentPositionScanAddComponent,
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        component.scanHardwareComponent.outcomingEvents.collect(
            OutcomingEventCollector(component)
        )
    }
}
