/*
 * Adapts the component to Flow collection: each scan hardware outgoing event is passed straight to
 * the component's handler, one at a time, in emission order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultShipmentPositionScanAddComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    /**
     * The handler runs in the collecting coroutine, so a slow handler delays delivery of the next
     * event.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
