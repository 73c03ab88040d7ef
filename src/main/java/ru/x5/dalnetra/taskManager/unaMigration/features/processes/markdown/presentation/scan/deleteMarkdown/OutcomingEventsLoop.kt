/*
 * Wires the scan hardware component's outgoing events into the delete-scan component. collect
 * suspends until that flow completes or the calling coroutine is cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

/**
 * Петля подписки на исходящие события ScanHardwareComponent.
 */
internal class OutcomingEventsLoop(
    private val component: DefaultMarkdownDeleteScanComponent,
) {

    suspend fun collect() {
        component.scanHardwareComponent.outcomingEvents.collect(OutcomingEventCollector(component))
    }
}
