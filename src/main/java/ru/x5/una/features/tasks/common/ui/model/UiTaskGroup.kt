/*
 * Counts and overdue flag summarising one task group.
 */
package ru.x5.una.features.tasks.common.ui.model

data class UiTaskGroup(
    val type: UiTaskGroupType,
    val name: String,
    val totalCount: Int,
    val assignedToUserCount: Int,
    val hasOverdueTasks: Boolean,
)
