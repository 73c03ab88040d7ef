/*
 * Passes each scan hardware outcoming event to the component's handler, suspending until the flow
 * completes or the caller is cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

internal class CollectOutcomingEventsAction(
    private val component: DefaultUnaMigrationLayoutComponent
) {
    suspend fun run() {
        component.scanHardwareComponent.outcomingEvents.collect {
            component.handleScanHardwareComponentOutcomingEvent(it)
        }
    }
}
