/*
 * Forwards each scan hardware outcoming event to the component's handler; emit suspends until the
 * handler returns, so events are handled one at a time, in emission order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class OutcomingEventsCollector(private val component: DefaultMarkdownPreDetailScanComponent) :
    FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
