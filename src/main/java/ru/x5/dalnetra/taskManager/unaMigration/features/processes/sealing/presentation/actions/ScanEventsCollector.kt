package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

/**
 * Collection ends only when the calling coroutine is cancelled.
 */
private class ScanEventsCollector(
    private val component: DefaultSealingActionsComponent,
) {
    // The outcoming events are a shared flow, so this never returns normally.
    suspend fun collect() {
        component.scanHardwareComponent.outcomingEvents.collect(ScanEventHandler(component))
    }
}
