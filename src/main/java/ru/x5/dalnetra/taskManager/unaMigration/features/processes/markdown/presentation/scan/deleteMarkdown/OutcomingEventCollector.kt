/*
 * Passes each outgoing event from the scan hardware component to the delete-scan component's
 * handler, one at a time in the collecting coroutine. emit does not return until the handler does,
 * so the next event waits behind it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * FlowCollector для исходящих событий ScanHardwareComponent.
 */
internal class OutcomingEventCollector(
    private val component: DefaultMarkdownDeleteScanComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
