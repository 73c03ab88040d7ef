/*
 * Navigation requests from the task list filter: go back, or open a priority, department or
 * employee selector carrying the given set.
 */
package ru.x5.mrm.task.list.filter.model

import ru.x5.mrm.task.common.ui.model.UiTaskPriority

sealed class TaskListFilterRouteEvent {

    object Back : TaskListFilterRouteEvent()

    class Priorities(val priorities: Set<UiTaskPriority>) : TaskListFilterRouteEvent()

    class Departments(val departmentIds: Set<Int>) : TaskListFilterRouteEvent()

    class Employees(val employeeIds: Set<Int>) : TaskListFilterRouteEvent()

}
