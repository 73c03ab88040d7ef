/*
 * A flow collector that forwards each scan hardware outgoing event straight to the component's
 * handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultWriteOffDetailComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    /**
     * The handler is awaited inside emit, so events are handled one at a time in the order the
     * flow delivers them.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
