/*
 * Feeds the scan hardware component's outgoing events into the component's handler; subscribe
 * suspends for as long as the flow keeps emitting.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

internal class OutcomingEventsSubscription(
    private val component: DefaultCreateSealComponent
) {
    suspend fun subscribe() {
        component.scanHardwareComponent.outcomingEvents.collect(
            collector = OutcomingEventCollector(component),
        )
    }
}
