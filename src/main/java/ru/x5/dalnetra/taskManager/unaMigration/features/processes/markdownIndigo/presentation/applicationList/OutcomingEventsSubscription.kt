package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

class OutcomingEventsSubscription(
    private val component: DefaultMarkdownIndigoApplicationListComponent,
) {

    // Never returns: the shared flow does not complete.
    suspend fun subscribe() {
        // Each call starts its own collection, and each collector receives every event.
        component.scanHardwareComponent.outcomingEvents
            .collect(OutcomingEventCollector(component))
    }
}
