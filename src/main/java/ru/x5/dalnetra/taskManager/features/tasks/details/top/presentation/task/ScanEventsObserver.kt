/*
 * Feeds the scan component's outgoing events to the handler until the flow ends or the caller is
 * cancelled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal class ScanEventsObserver(private val component: DefaultTopTaskComponent) {

    suspend fun observe() = component.scanHardwareComponent.outcomingEvents.
    collect(
        collector = OutcomingEventCollector(component)
    )
}
