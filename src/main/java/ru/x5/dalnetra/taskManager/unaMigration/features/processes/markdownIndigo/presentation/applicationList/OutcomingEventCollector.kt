/*
 * Adapts the component into a FlowCollector of scanner outcoming events, handing each emitted
 * event to the component's handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent

class OutcomingEventCollector(
    private val component: DefaultMarkdownIndigoApplicationListComponent,
) : FlowCollector<OutcomingEvent> {

    override suspend fun emit(value: OutcomingEvent) {
        // Emit suspends until the component has handled the event, so the flow waits between
        // events.
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
