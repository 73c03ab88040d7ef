/*
 * Forwards every outcoming scan hardware event to the shipment component's handler.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

internal class OutcomingEventsCollector(private val component: DefaultShipmentComponent) {

    /**
     * Returns Nothing because this collection never completes normally; it ends only by
     * cancellation or an exception.
     */
    suspend fun run(): Nothing {
        component.scanHardwareComponent.outcomingEvents.collect { event ->
            component.handleScanHardwareOutcomingEvent(event)
        }
    }
}
