package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

/**
 * Причина отказа от задачи.
 */
data class TaskRejectReason(
    val id: String,
    val title: String,
    val isOther: Boolean = false,
)
