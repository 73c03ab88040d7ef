/*
 * Lifecycle states of a task; UNKNOWN catches any unmatched state string.
 */
package ru.x5.mrm.task.common.data.model

enum class DataTaskState {
    NEW,
    PROGRESS,
    REOPENED,
    PAUSE,
    REVIEW,
    READY,
    COMPLETED,
    OVERDUE,
    IMPOSSIBLE,
    UNKNOWN
}
