/*
 * Carries the admin and employee task counts as strings, along with the index of the selected tab.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model

data class TasksListTabsInfo(
    val adminTaskCount: String,
    val employeeTaskCount: String,
    val selectedTab: Int
)
