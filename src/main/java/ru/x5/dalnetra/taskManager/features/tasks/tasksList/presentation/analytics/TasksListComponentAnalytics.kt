/*
 * Turns task-list user actions into click analytics events. Each method picks a TasksListButton or
 * card, builds an event through WidgetEvents.clicked with TasksListScreen, and sends it through
 * the injected Analytics. Screen lifecycle events are delegated to ComponentLifecycleAnalytics,
 * which is bound to the same analytics and screen. Tab indices and flag suffixes are private
 * constants shared by the methods.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId

/**
 * Tab positions as callers pass them. tabClick and createTaskClick compare against these values.
 */
private const val EMPLOYEE_TAB = 1

private const val ADMIN_TAB = 0

private const val ARCHIVE = "ARCHIVE"

private const val OFF = "OFF"

class TasksListComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, TasksListScreen) {

    private val widgetEvents = WidgetEvents()

    fun tabClick(tabIndex: Int) {
        // Any index other than ADMIN_TAB, including out-of-range values, is reported as
        // EmployeeTab.
        val widget = if (tabIndex == ADMIN_TAB) TasksListButton.AdminTab else TasksListButton.EmployeeTab
        analytics.sendEvent(widgetEvents.clicked(TasksListScreen, widget))
    }

    fun createTaskClick(activeTab: Int? = null) {
        // A null or unknown tab adds no prefix and reports plain "CREATE_TASKS". Index 0 reports
        // "ADMIN_TAB_CREATE_TASKS".
        val widget = when (activeTab) {
            ADMIN_TAB -> TasksListButton.Create(TasksListButton.AdminTab.name)
            EMPLOYEE_TAB -> TasksListButton.Create(TasksListButton.EmployeeTab.name)
            else -> TasksListButton.Create()
        }
        analytics.sendEvent(widgetEvents.clicked(TasksListScreen, widget))
    }

    fun withoutAssigneeTaskClick() {
        analytics.sendEvent(widgetEvents.clicked(TasksListScreen, Card.Task.UNASSIGNED))
    }

    fun filterClick(
        filterId: TasksListFilterId,
        clearFilter: Boolean = false,
        isArchived: Boolean = false,
    ) {
        val clearFlag: String? = OFF.takeIf { clearFilter }
        val archiveFlag: String? = ARCHIVE.takeIf { isArchived }

        // The param is null only when neither flag is set, so the button falls back to its bare
        // name. Clear and archive together give "OFF" + "_ARCHIVE" = "OFF_ARCHIVE", so STATUS
        // gives "STATUS_FILTER_OFF_ARCHIVE". Archive alone gives "ARCHIVE" with no leading
        // underscore.
        val param = if (clearFlag != null || archiveFlag != null) {
            val clearPart = clearFlag ?: ""
            val archivePart = archiveFlag?.let { if (clearFlag != null) "_$it" else it } ?: ""

            "$clearPart$archivePart"
        } else {
            null
        }

        // Other filter ids send no event
        val widget = when (filterId) {
            TasksListFilterId.TASK_TYPE -> TasksListButton.TaskTypeFilter(param)
            TasksListFilterId.DEPARTMENT -> TasksListButton.DepartmentFilter(param)
            TasksListFilterId.ASSIGNEE -> TasksListButton.AssigneeFilter(param)
            TasksListFilterId.STATUS -> TasksListButton.StatusFilter(param)
            else -> null
        }

        if (widget != null) {
            analytics.sendEvent(widgetEvents.clicked(TasksListScreen, widget))
        }
    }

    fun archivedTasksClick() {
        analytics.sendEvent(widgetEvents.clicked(TasksListScreen, TasksListButton.Archive()))
    }

    fun archivedOpenUnassignedTasks() {
        analytics.sendEvent(
            widgetEvents.clicked(
                TasksListScreen,
                TasksListButton.Archive(Card.Task.UNASSIGNED.name),
            )
        )
    }

    fun myTasksFilterClick(clearFilter: Boolean = false) {
        // Only the "OFF" suffix applies here; there is no archive variant, unlike filterClick.
        val param = if (clearFilter) OFF else null
        analytics.sendEvent(widgetEvents.clicked(TasksListScreen, TasksListButton.MyTasksFilter(param)))
    }

    fun searchButtonClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                TasksListScreen,
                TasksListButton.Search
            )
        )
    }
}
