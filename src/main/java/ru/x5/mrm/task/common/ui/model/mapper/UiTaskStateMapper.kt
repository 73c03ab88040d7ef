/*
 * Maps each domain task state to the UI state of the same name, UNKNOWN included, with one case
 * per value.
 */
package ru.x5.mrm.task.common.ui.model.mapper

import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.ui.model.UiTaskState

internal object UiTaskStateMapper : (TaskState) -> UiTaskState {
    /**
     * The when has no else branch, so adding a domain state breaks the build until it is mapped.
     */
    override operator fun invoke(domain: TaskState): UiTaskState = when (domain) {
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
