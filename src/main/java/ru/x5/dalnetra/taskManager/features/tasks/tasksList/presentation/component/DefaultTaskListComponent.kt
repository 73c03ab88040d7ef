package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListMyTasksFilterChip
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiConfig
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

private const val ADMIN_TAB = 0
private const val EMPLOYEE_TAB = 1
private const val PAGE_SIZE = 10
private const val MAX_HIDDEN_PAGE_APPENDS = 3

private const val SEARCH_INPUT_TIMEOUT = 600L
private const val MIN_QUERY_LENGTH = 2

private const val PERMISSION_AURA_CHECK_SHELF_TASK_V2 = "AURA_CHECK_SHELF_TASK_V2"

@OptIn(ExperimentalUuidApi::class)
private fun generateTestIctTaskId(): String = Uuid.random().toString()

/**
 * Only Archived starts with isArchived true. Only Employee starts with the my-tasks filter chip
 * selected.
 */
internal fun TasksListUiConfig.createInitialState() =
    TasksListComponent.State(
        isArchived =
            when (this) {
                is TasksListUiConfig.Admin -> false
                TasksListUiConfig.Employee -> false
                is TasksListUiConfig.Archived -> true
            },
        isCreateTaskVisible =
            when (this) {
                is TasksListUiConfig.Admin -> infoCenter
                is TasksListUiConfig.Archived -> infoCenter
                // Employee carries no infoCenter, so create-task visibility stays null.
                TasksListUiConfig.Employee -> null
            },
        typeCreateFabButton = (this as? TasksListUiConfig.Admin)?.typeCreateTaskButton ?: TypeCreateButton.NONE,
        myTasksFilter =
            when (this) {
                TasksListUiConfig.Employee -> TasksListMyTasksFilterChip(selected = true)
                else -> null
            },
    )
