/*
 * Feeds the scan hardware's outcoming events to the component, suspending until the flow ends or
 * is cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

private class OutcomingEventsObserver(private val component: DefaultMarkdownPreDetailScanComponent) {
    suspend fun observe() {
        component.scanHardwareComponent.outcomingEvents.collect(OutcomingEventsCollector(component))
    }
}
