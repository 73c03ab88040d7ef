/*
 * Task lifecycle states at data level.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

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
    /**
     * UNKNOWN is a value apart from the named states.
     */
    UNKNOWN
}
