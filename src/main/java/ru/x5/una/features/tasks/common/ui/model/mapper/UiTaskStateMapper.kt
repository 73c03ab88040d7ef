/*
 * Maps each domain task state to the UI state of the same name, one to one; UiTaskMapper uses it
 * for a task's state.
 */
package ru.x5.una.features.tasks.common.ui.model.mapper

import ru.x5.una.features.tasks.common.domain.model.TaskState
import ru.x5.una.features.tasks.common.ui.model.UiTaskState

object UiTaskStateMapper : Function1<TaskState, UiTaskState> {

    /**
     * There is no else branch, so any new domain state must be added here to compile, and UNKNOWN
     * maps to UNKNOWN rather than acting as a fallback.
     */
    override fun invoke(domain: TaskState): UiTaskState = when (domain) {
        TaskState.NEW -> UiTaskState.NEW
        TaskState.PROGRESS -> UiTaskState.PROGRESS
        TaskState.REOPENED -> UiTaskState.REOPENED
        TaskState.PAUSE -> UiTaskState.PAUSE
        TaskState.REVIEW -> UiTaskState.REVIEW
        TaskState.READY -> UiTaskState.READY
        TaskState.COMPLETED -> UiTaskState.COMPLETED
        TaskState.OVERDUE -> UiTaskState.OVERDUE
        TaskState.IMPOSSIBLE -> UiTaskState.IMPOSSIBLE
        TaskState.UNKNOWN -> UiTaskState.UNKNOWN
    }
}
