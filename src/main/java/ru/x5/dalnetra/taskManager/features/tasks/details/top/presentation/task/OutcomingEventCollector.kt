/*
 * Turns the component into a flow collector, so each outgoing scan hardware event emitted into it
 * goes to the component's handler.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(private val component: DefaultTopTaskComponent) :
        FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    /**
     * The next event is not delivered until the handler returns, because collection runs one emit
     * at a time.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
