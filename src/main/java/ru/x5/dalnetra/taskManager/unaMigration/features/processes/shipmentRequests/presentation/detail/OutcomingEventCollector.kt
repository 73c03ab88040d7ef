/*
 * Forwards every outgoing scan-hardware event from the collected flow to the detail component's
 * handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultShipmentRequestDetailComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    /**
     * This suspends until the handler returns, so events are processed one at a time in arrival
     * order.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
