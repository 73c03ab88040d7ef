/*
 * Suspending handler that forwards each outcoming event from the completion bottom sheet to the
 * bakery task component, which holds all the handling logic.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent

internal class CompleteBottomSheetEventHandler(
    private val component: DefaultBakeryTaskComponent,
) : suspend (BakeryCompleteBottomSheetComponent.OutcomingEvent) -> Unit {

    override suspend fun invoke(event: BakeryCompleteBottomSheetComponent.OutcomingEvent) {
        // Suspends until the component has finished handling the event.
        component.handleCompleteBottomSheetEvent(event)
    }
}
