/*
 * Flow collector that applies each emitted task data state to the bakery task component. It
 * derives a read-only flag, stores it with the content in the component state, and on success
 * sends the task's info to the task info child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

internal class TaskStateCollector(
    private val component: DefaultBakeryTaskComponent,
) : FlowCollector<DataState<UiBakeryTask>> {

    override suspend fun emit(contentState: DataState<UiBakeryTask>) {
        // Read-only unless a task is loaded, not archived, not blocked and not completed
        val isReadOnly = contentState.dataOrNull()?.task?.let { task ->
            component.state.value.isArchived || task.isBlocked || task.state == TaskState.COMPLETED
        } ?: true
        with(component) {
            // The content and the read-only flag are set together in a single state update.
            updateStateBy { copy(contentState = contentState, isReadOnly = isReadOnly) }
        }
        // Only a success sends task info, and other states send nothing to the task info child.
        if (contentState is DataState.Success) {
            component.taskInfoComponent.sendIncomingEvent(
                TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(
                    task = contentState.data.task.toTaskInfo(),
                ),
            )
        }
    }
}
