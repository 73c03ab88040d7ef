/*
 * User actions reported by the task list filter screen: initialisation with an open flag, back,
 * clear all and apply, opening or clearing each of the three filter groups, and the sets chosen in
 * each selector.
 */
package ru.x5.mrm.task.list.filter.model

import ru.x5.mrm.task.common.ui.model.UiTaskPriority

sealed class TaskListFilterUIEvent {

    class Init(val isOpen: Boolean) : TaskListFilterUIEvent()

    object BackClick : TaskListFilterUIEvent()

    object ClearAllClick : TaskListFilterUIEvent()

    object ApplyClick : TaskListFilterUIEvent()

    object PrioritiesClick : TaskListFilterUIEvent()

    object PriorityClearClick : TaskListFilterUIEvent()

    object DepartmentsClick : TaskListFilterUIEvent()

    object DepartmentsClearClick : TaskListFilterUIEvent()

    object EmployeesClick : TaskListFilterUIEvent()

    object EmployeesClearClick : TaskListFilterUIEvent()

    /**
     * Each select event carries a whole set, so one selection cannot hold the same value twice.
     */
    class PrioritiesSelect(val priorities: Set<UiTaskPriority>) :
        TaskListFilterUIEvent()

    class DepartmentsSelect(val departmentIds: Set<Int>) : TaskListFilterUIEvent()

    class EmployeesSelect(val employeeIds: Set<Int>) : TaskListFilterUIEvent()

}
