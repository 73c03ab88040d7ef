/*
 * Defines the task list's clickable widgets for analytics, each giving the name reported in click
 * events. Objects carry a fixed name. Data classes build their name from an optional param and
 * fall back to the bare name when param is null. Equal params therefore yield equal buttons and
 * names.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class TasksListButton : Button() {

    data object AdminTab : TasksListButton() {
        override val name: String = "ADMIN_TAB"
    }

    data object EmployeeTab : TasksListButton() {
        override val name: String = "EMPLOYEE_TAB"
    }

    /**
     * The param goes before the base name, unlike the filters: Create("ADMIN_TAB") gives
     * "ADMIN_TAB_CREATE_TASKS".
     */
    data class Create(
        val param: String? = null,
    ) : TasksListButton() {
        override val name: String = if (param != null) "${param}_CREATE_TASKS" else "CREATE_TASKS"
    }

    /**
     * The param goes after the name with an underscore: TaskTypeFilter("OFF_ARCHIVE") gives
     * "TASK_TYPE_FILTER_OFF_ARCHIVE".
     */
    data class TaskTypeFilter(
        val param: String? = null,
    ) : TasksListButton() {
        override val name: String = if (param != null) "TASK_TYPE_FILTER_$param" else "TASK_TYPE_FILTER"
    }

    data class DepartmentFilter(
        val param: String? = null,
    ) : TasksListButton() {
        override val name: String = if (param != null) "DEPARTMENT_FILTER_$param" else "DEPARTMENT_FILTER"
    }

    data class AssigneeFilter(
        val param: String? = null,
    ) : TasksListButton() {
        override val name: String = if (param != null) "ASSIGNEE_FILTER_$param" else "ASSIGNEE_FILTER"
    }

    data class StatusFilter(
        val param: String? = null,
    ) : TasksListButton() {
        override val name: String = if (param != null) "STATUS_FILTER_$param" else "STATUS_FILTER"
    }

    data class MyTasksFilter(
        val param: String? = null,
    ) : TasksListButton() {
        override val name: String = if (param != null) "MY_TASKS_FILTER_$param" else "MY_TASKS_FILTER"
    }

    data object Search : TasksListButton() {
        override val name: String = "SEARCH"
    }

    /**
     * Archive("X") gives "ARCHIVE_X", and with no param it gives plain "ARCHIVE".
     */
    data class Archive(
        val param: String? = null,
    ) : TasksListButton() {
        override val name: String = if (param != null) "ARCHIVE_$param" else "ARCHIVE"
    }
}
