/*
 * Forwards each outcoming event from the scan hardware component's flow to the component's handler
 * in order. Emission suspends until the handler returns, so events are processed one at a time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultMarkdownDetailScanComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
