/*
 * Navigation events for the task list section: back, task creation and filter.
 */
package ru.x5.mrm.task.list.section.model

sealed class TaskListSectionRouteEvent {

    object Back : TaskListSectionRouteEvent()
    object CreateTask : TaskListSectionRouteEvent()
    class Filter(val isOpen: Boolean) : TaskListSectionRouteEvent()
}
