/*
 * Handles results that the department, employee and priority selector screens send back to the
 * filter screen. Each function casts a non-null result to its selector's result type, posts the
 * matching selection event to the screen, and then clears the stored result. Clearing also runs
 * when the result is null.
 */
package ru.x5.mrm.task.list.filter

import ru.x5.mrm.department.ui.selector.DepartmentSelectorScreenResult
import ru.x5.mrm.employee.ui.selector.EmployeeSelectorScreenResult
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.task.list.filter.model.TaskListFilterUIEvent
import ru.x5.mrm.task.list.filter.priority.TaskPrioritySelectorScreenResult

internal suspend fun departmentsResultEffect(
    screenResult: Any?,
    resultManager: ResultManager,
    resultScreenKey: String?,
    screen: TaskListFilterScreen
) {
    screenResult?.let {
        // The cast expects exactly this type; any other non-null value throws ClassCastException.
        val result = it as DepartmentSelectorScreenResult
        screen.postEvent(TaskListFilterUIEvent.DepartmentsSelect(result.selectedDepartmentIds))
    }

    // Runs whether or not a result arrived. With no explicit key, it falls back to the result
    // class's canonical name, which is non-null for this named class.
    resultManager.clearResult(
        key = resultScreenKey
            ?: DepartmentSelectorScreenResult::class.java.canonicalName!!
    )
}


internal suspend fun employeesResultEffect(
    screenResult: Any?,
    resultManager: ResultManager,
    resultScreenKey: String?,
    screen: TaskListFilterScreen
) {
    screenResult?.let {
        val result = it as EmployeeSelectorScreenResult
        screen.postEvent(TaskListFilterUIEvent.EmployeesSelect(result.selectedEmployeeIds))
    }

    // Same key fallback as for departments, using the employee result class.
    resultManager.clearResult(
        key = resultScreenKey
            ?: EmployeeSelectorScreenResult::class.java.canonicalName!!
    )
}


internal suspend fun prioritiesResultEffect(
    screenResult: Any?,
    resultManager: ResultManager,
    resultScreenKey: String?,
    screen: TaskListFilterScreen
) {
    screenResult?.let {
        val result = it as TaskPrioritySelectorScreenResult
        screen.postEvent(TaskListFilterUIEvent.PrioritiesSelect(result.selectedPriorities))
    }

    resultManager.clearResult(
        key = resultScreenKey
            ?: TaskPrioritySelectorScreenResult::class.java.canonicalName!!
    )
}
