/*
 * Feeds the component's scan-hardware outgoing events back into its handler; observe suspends
 * until that flow ends or is cancelled.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

private class ScanEventsObserver(
    private val component: DefaultOldPriceTaskComponent,
) {

    suspend fun observe() {
        component.scanHardwareComponent.outcomingEvents.collect(
            OutcomingEventCollector(component)
        )
    }
}
