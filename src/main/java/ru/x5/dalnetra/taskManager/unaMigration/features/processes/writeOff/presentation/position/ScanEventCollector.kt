/*
 * Adapts the component into a FlowCollector of scan hardware outgoing events, passing each emitted
 * event on to handleScanHardwareComponentOutcomingEvent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanEventCollector(
    private val component: DefaultWriteOffPositionComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        // The handler runs in the collecting coroutine, so the next event is not delivered until
        // this call returns.
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
