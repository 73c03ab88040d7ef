/*
 * Wraps the component as a FlowCollector, so that collectOutcomingEvents can hand every
 * scan-hardware outcoming event to the component's handleScanHardwareComponentOutcomingEvent in
 * emission order, one at a time, as each suspending emit finishes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class OutcomingEventCollector(
    private val component: DefaultPositionScanAddComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
