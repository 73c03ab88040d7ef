/*
 * Holds only whether the my-tasks filter chip is checked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model

data class TasksListMyTasksFilterChip(
    val isChecked: Boolean
)
