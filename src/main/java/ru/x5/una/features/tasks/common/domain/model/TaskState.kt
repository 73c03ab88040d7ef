/*
 * Lists the states a Task can hold. UNKNOWN is a separate value among them.
 */
package ru.x5.una.features.tasks.common.domain.model

enum class TaskState {
    NEW,
    PROGRESS,
    REOPENED,
    PAUSE,
    REVIEW,
    READY,
    COMPLETED,
    OVERDUE,
    IMPOSSIBLE,
    UNKNOWN,
}
