/*
 * Maps each domain task state to the UI task state of the same name, covering all ten constants
 * one to one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskState

internal object UiTaskStateMapper {
    /**
     * The exhaustive when without else forces a compile error if a domain state is added without a
     * UI counterpart; UNKNOWN maps to UNKNOWN rather than to any real state.
     */
    operator fun invoke(taskState: UnaMigrationTaskState): UiTaskState = when(taskState) {
        UnaMigrationTaskState.NEW -> UiTaskState.NEW
        UnaMigrationTaskState.PROGRESS -> UiTaskState.PROGRESS
        UnaMigrationTaskState.REOPENED -> UiTaskState.REOPENED
        UnaMigrationTaskState.PAUSE -> UiTaskState.PAUSE
        UnaMigrationTaskState.REVIEW -> UiTaskState.REVIEW
        UnaMigrationTaskState.READY -> UiTaskState.READY
        UnaMigrationTaskState.COMPLETED -> UiTaskState.COMPLETED
        UnaMigrationTaskState.OVERDUE -> UiTaskState.OVERDUE
        UnaMigrationTaskState.IMPOSSIBLE -> UiTaskState.IMPOSSIBLE
        UnaMigrationTaskState.UNKNOWN -> UiTaskState.UNKNOWN
    }
}
