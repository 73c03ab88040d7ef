/*
 * Forwards each outgoing scan hardware event to the owner's handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OnStartOutcomingEventCollector(
    private val owner: DefaultWriteOffScannerComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        // emit waits for the handler to return, so events are handled one at a time in arrival
        // order.
        owner.handleScanHardwareComponentOutcomingEvent(value)
    }

}
