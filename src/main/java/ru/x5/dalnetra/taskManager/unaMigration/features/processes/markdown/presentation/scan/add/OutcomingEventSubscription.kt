/*
 * Collects the scan hardware component's outcoming events into the component. subscribe suspends
 * for as long as the flow keeps emitting.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

private class OutcomingEventSubscription(
    private val component: DefaultMarkdownDetailScanComponent
) {
    suspend fun subscribe() {
        component.scanHardwareComponent.outcomingEvents.collect(OutcomingEventCollector(component))
    }
}
