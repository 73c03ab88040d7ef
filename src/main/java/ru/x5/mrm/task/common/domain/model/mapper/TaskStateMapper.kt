/*
 * Maps each of the ten DataTaskState values to the domain TaskState of the same name, with no two
 * states merged and no fallback.
 */
package ru.x5.mrm.task.common.domain.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskState
import ru.x5.mrm.task.common.domain.model.TaskState

internal object TaskStateMapper : (DataTaskState) -> TaskState {
    /**
     * The when has no else branch, so adding a DataTaskState constant stops compilation until a
     * branch is added here, instead of the new state silently defaulting.
     */
    override fun invoke(data: DataTaskState) = when (data) {
        DataTaskState.NEW -> TaskState.NEW
        DataTaskState.PROGRESS -> TaskState.PROGRESS
        DataTaskState.REOPENED -> TaskState.REOPENED
        DataTaskState.PAUSE -> TaskState.PAUSE
        DataTaskState.REVIEW -> TaskState.REVIEW
        DataTaskState.READY -> TaskState.READY
        DataTaskState.COMPLETED -> TaskState.COMPLETED
        DataTaskState.OVERDUE -> TaskState.OVERDUE
        DataTaskState.IMPOSSIBLE -> TaskState.IMPOSSIBLE
        DataTaskState.UNKNOWN -> TaskState.UNKNOWN
    }
}
