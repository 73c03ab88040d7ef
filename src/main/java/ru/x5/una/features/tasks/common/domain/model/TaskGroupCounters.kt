/*
 * Holds a group's total and user-assigned task counts, plus whether any tasks are overdue.
 */
package ru.x5.una.features.tasks.common.domain.model

data class TaskGroupCounters(
    val total: Int,
    val assignedToUser: Int,
    val hasOverdueTasks: Boolean
)
