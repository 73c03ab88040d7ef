/*
 * Suspending handler that forwards each outcoming event from the position filters bottom sheet to
 * the bakery task component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.BakeryPositionFiltersComponent

internal class PositionFiltersEventHandler(
    private val component: DefaultBakeryTaskComponent,
) : suspend (BakeryPositionFiltersComponent.OutcomingEvent) -> Unit {

    override suspend fun invoke(event: BakeryPositionFiltersComponent.OutcomingEvent) {
        // Suspends until the component has finished handling the event.
        component.handlePositionFiltersEvent(event)
    }
}
