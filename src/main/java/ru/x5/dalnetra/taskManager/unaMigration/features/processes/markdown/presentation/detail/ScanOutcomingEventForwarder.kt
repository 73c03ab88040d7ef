/*
 * Implements FlowCollector so that each outgoing scan hardware event is handed unchanged to
 * handleScanHardwareComponentOutcomingEvent, and the next event waits until that handler returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class ScanOutcomingEventForwarder(
    private val component: DefaultMarkdownDetailComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
