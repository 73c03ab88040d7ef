/*
 * Four availability flags with no defaults, so every construction must set each one.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

data class TasksBlockConfig(
    val isExecutorTaskViewAvailable: Boolean,
    val isAdministrationTasksAvailable: Boolean,
    val isCreateTaskAvailable: Boolean,
    val isCreateTaskDigitalCoreAvailable: Boolean,
)
