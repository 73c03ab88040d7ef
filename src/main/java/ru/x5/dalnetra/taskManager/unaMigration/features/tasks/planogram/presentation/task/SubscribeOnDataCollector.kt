/*
 * Receives planogram tasks from a flow and writes them into the component's fields before
 * refreshing its screen state. The first task is kept as the original and sets the initial segment
 * and shelf selection. Each later task only replaces the current task.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTask

/**
 * Принимает задачу из потока и обновляет состояние компонента
 */
internal class SubscribeOnDataCollector<T>(
    private val component: UnaMigrationDefaultPlanogramTaskComponent
) : FlowCollector<UnaMigrationPlanogramTask> {
    /**
     * Runs once for every value the flow emits, in order, so this call always sees the latest
     * task.
     */
    override suspend fun emit(it: UnaMigrationPlanogramTask) {
        // Only the first emission lands here, because originalTask is non-null afterwards. If the
        // first task has no planogram, no selection is set up and later tasks will not retry it.
        if (component.originalTask == null) {
            component.originalTask = it

            it.unaMigrationPlanogram?.let { planogram ->
                component.setupSelectedSegmentAndShelf(planogram.segments)
            }
        }

        // currentTask gets the result of copy(), so it is a separate object from originalTask,
        // even on the first emission.
        component.currentTask = it.copy()
        with(component) {
            // The new state is built from the previous state, the current task, both selection ids
            // and whether any items are ready for print.
            updateState { prevState ->
                update(
                    prevState,
                    currentTask!!,
                    selectedSegmentId,
                    selectedShelfId,
                    getItemsForPrint().isNotEmpty()
                )
            }
        }
    }
}
