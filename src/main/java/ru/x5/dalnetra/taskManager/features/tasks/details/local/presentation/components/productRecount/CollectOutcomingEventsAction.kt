/*
 * Routes every event from the component's scanner flow into an OutcomingEventCollector bound to
 * that same component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

internal class CollectOutcomingEventsAction(
    private val component: DefaultProductRecountComponent
) {
    /**
     * Suspends until the flow completes or the coroutine is cancelled.
     */
    suspend operator fun invoke() {
        component.scanHardwareComponent.outcomingEvents
            .collect(
                collector = OutcomingEventCollector(component)
            )
    }
}
