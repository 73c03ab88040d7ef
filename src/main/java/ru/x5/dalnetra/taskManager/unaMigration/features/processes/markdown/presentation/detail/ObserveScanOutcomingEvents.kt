/*
 * Forwards every outgoing scan event to the component; run suspends until the flow ends or its
 * coroutine is cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

class ObserveScanOutcomingEvents(
    private val component: DefaultMarkdownDetailComponent,
) {

    suspend fun run() {
        component.scanHardwareComponent.outcomingEvents.collect(
            ScanOutcomingEventForwarder(component),
        )
    }
}
