/*
 * Receives scan hardware outcoming events and hands each one, in arrival order, to the component's
 * handler. Each emit returns only after the handler does, so a slow handler delays the next event.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanEventCollector(
    private val component: DefaultWriteOffDetailComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }

}
