/*
 * States a subtask can be in; SubtaskModel starts at PENDING.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

enum class SubtaskStatus {
    PENDING,
    IN_PROGRESS,
    COMPLETED,
    EXPIRED,
    CANNOT_COMPLETE
}
