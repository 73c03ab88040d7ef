/*
 * Maps a task state string from a response to the domain TaskState, ignoring case by lowercasing
 * the input before matching.
 */
package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState

internal object TaskStateMapper {

    operator fun invoke(response: String): TaskState {
        // For example, "Progress" becomes "progress" and yields PROGRESS; any string matching no
        // constant yields UNKNOWN.
        return when (response.lowercase()) {
            NEW -> TaskState.NEW
            PROGRESS -> TaskState.PROGRESS
            REOPENED -> TaskState.REOPENED
            PAUSE -> TaskState.PAUSE
            REVIEW -> TaskState.REVIEW
            COMPLETED -> TaskState.COMPLETED
            OVERDUE -> TaskState.OVERDUE
            IMPOSSIBLE -> TaskState.IMPOSSIBLE
            READY -> TaskState.READY
            else -> TaskState.UNKNOWN
        }
    }
}
