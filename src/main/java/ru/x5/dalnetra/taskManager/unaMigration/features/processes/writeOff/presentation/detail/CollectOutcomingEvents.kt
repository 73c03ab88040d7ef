/*
 * Suspends while collecting the scan hardware component's outgoing events, handing each one to an
 * OutcomingEventCollector bound to this component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

internal suspend fun DefaultWriteOffDetailComponent.collectOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect(
        OutcomingEventCollector(component = this)
    )
}
