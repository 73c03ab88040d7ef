/*
 * Turns each domain task state into the UI state of the same name. The mapping is one to one with
 * no merging, so UNKNOWN stays UNKNOWN.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState

/**
 * Конвертация статуса задачи из [TaskState] (доменный слой) в [UiTaskState] (слой представления).
 *
 * @see TaskState
 * @see UiTaskState
 */
object UiTaskStateMapper {
    /**
     * The when has no else branch, so a new TaskState constant stops compilation until it gets a
     * case here. That keeps the two enums in step.
     */
    operator fun invoke(taskState: TaskState): UiTaskState {
        return when (taskState) {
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
}
