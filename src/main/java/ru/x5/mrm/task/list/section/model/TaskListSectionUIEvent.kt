/*
 * User actions in the task list section: init with a list type and open-tasks flag, create and
 * filter clicks, back, tab change.
 */
package ru.x5.mrm.task.list.section.model

import ru.x5.mrm.task.list.TaskListTab

sealed class TaskListSectionUIEvent  {
    class Init(val taskListTypeId: Int, val isOpenTasks: Boolean): TaskListSectionUIEvent()
    object CreateTaskClick: TaskListSectionUIEvent()
    object FilterClick: TaskListSectionUIEvent()
    object Back: TaskListSectionUIEvent()
    class TabChange(val tab: TaskListTab): TaskListSectionUIEvent()
}
