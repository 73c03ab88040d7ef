/*
 * Converts a data-layer task state into the domain state of the same name, one to one, UNKNOWN
 * included.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataTaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskState

internal object TaskStateMapper {

    /**
     * The when has no else branch, so adding a value to DataTaskState stops compilation here until
     * a matching branch is written. This keeps every state mapped explicitly rather than silently
     * defaulted.
     */
    operator fun invoke(
        data: DataTaskState
    ): UnaMigrationTaskState = when (data) {
        DataTaskState.NEW -> UnaMigrationTaskState.NEW
        DataTaskState.PROGRESS -> UnaMigrationTaskState.PROGRESS
        DataTaskState.REOPENED -> UnaMigrationTaskState.REOPENED
        DataTaskState.PAUSE -> UnaMigrationTaskState.PAUSE
        DataTaskState.REVIEW -> UnaMigrationTaskState.REVIEW
        DataTaskState.READY -> UnaMigrationTaskState.READY
        DataTaskState.COMPLETED -> UnaMigrationTaskState.COMPLETED
        DataTaskState.OVERDUE -> UnaMigrationTaskState.OVERDUE
        DataTaskState.IMPOSSIBLE -> UnaMigrationTaskState.IMPOSSIBLE
        DataTaskState.UNKNOWN -> UnaMigrationTaskState.UNKNOWN
    }

}
