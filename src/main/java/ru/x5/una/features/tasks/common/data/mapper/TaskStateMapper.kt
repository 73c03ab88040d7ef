/*
 * Maps a task state string to TaskState by lowercasing it and comparing it with nine fixed names,
 * so matching ignores case. Any other text becomes UNKNOWN.
 */
package ru.x5.una.features.tasks.common.data.mapper

import java.util.Locale

import ru.x5.una.features.tasks.common.domain.model.TaskState

private const val NEW = "new"

private const val COMPLETED = "completed"

private const val OVERDUE = "overdue"

private const val REOPENED = "reopened"

private const val REVIEW = "review"

private const val READY = "ready"

private const val IMPOSSIBLE = "impossible"

private const val PAUSE = "pause"

private const val PROGRESS = "progress"

object TaskStateMapper : (String) -> TaskState {

    override operator fun invoke(response: String): TaskState =
        when (response.lowercase(Locale.ROOT)) {
            NEW -> TaskState.NEW
            IMPOSSIBLE -> TaskState.IMPOSSIBLE
            COMPLETED -> TaskState.COMPLETED
            OVERDUE -> TaskState.OVERDUE
            PROGRESS -> TaskState.PROGRESS
            REVIEW -> TaskState.REVIEW
            REOPENED -> TaskState.REOPENED
            PAUSE -> TaskState.PAUSE
            READY -> TaskState.READY
            else -> TaskState.UNKNOWN
        }
}
