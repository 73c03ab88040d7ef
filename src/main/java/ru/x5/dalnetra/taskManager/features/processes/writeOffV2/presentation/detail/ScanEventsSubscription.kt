package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

/**
 * Each subscribe call starts a separate collection that delivers events to the same component.
 */
internal class ScanEventsSubscription(
    private val component: DefaultWriteOffDetailComponent,
) {

    // The events flow is shared and never completes, so this suspends for the lifetime of the scope
    suspend fun subscribe(): Unit = component.scanHardwareComponent.outcomingEvents.collect(ScanEventCollector(component))

}
