/*
 * Holds the filter screen's UI state and rebuilds it from a domain TaskFilter.
 */
package ru.x5.mrm.task.list.filter

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.task.list.domain.model.TaskFilter
import ru.x5.mrm.task.list.filter.model.TaskListFilterUIState
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper

class TaskListFilterStateManager :
    BaseStateManager<TaskListFilterUIState>() {

    /**
     * Starts with nothing selected in any of the three groups.
     */
    override var state = TaskListFilterUIState(emptySet(), emptySet(), emptySet())

    fun update(filter: TaskFilter): TaskListFilterUIState {
        state = state.copy(
            selectedDepartmentIds = filter.departmentIds,
            selectedEmployeeIds = filter.employeeIds,
            selectedPriorities = filter.priorities.map { UiTaskPriorityMapper(it) }.toSet()
        )
        return state
    }
}
