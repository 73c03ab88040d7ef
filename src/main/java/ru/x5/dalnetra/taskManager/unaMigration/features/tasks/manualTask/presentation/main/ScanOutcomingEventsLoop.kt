/*
 * Collects the scan hardware component's outgoing events into a new collector; run suspends until
 * the flow completes or the coroutine is cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

class ScanOutcomingEventsLoop(
    private val component: DefaultManualTaskComponent,
) {
    suspend fun run() {
        component.scanHardwareComponent.outcomingEvents
            .collect(
                ScanOutcomingEventsCollector(component),
            )
    }
}
