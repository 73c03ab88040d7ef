/*
 * Immutable snapshot of the chosen filter values, with derived flags telling whether each group
 * has any selection.
 */
package ru.x5.mrm.task.list.filter.model

import ru.x5.mrm.task.common.ui.model.UiTaskPriority

data class TaskListFilterUIState(
    val selectedDepartmentIds: Set<Int>,
    val selectedEmployeeIds: Set<Int>,
    val selectedPriorities: Set<UiTaskPriority>,
) {

    val hasSelectedDepartments: Boolean
        get() = selectedDepartmentIds.isNotEmpty()

    val hasSelectedEmployees: Boolean
        get() = selectedEmployeeIds.isNotEmpty()

    val hasSelectedPriorities: Boolean
        get() = selectedPriorities.isNotEmpty()

    /**
     * Counts groups, not values. For example, two departments and one priority give 2, and three
     * empty sets give 0.
     */
    val activeFilterCount: Int
        get() = 0 +
                (if (hasSelectedDepartments) 1 else 0) +
                (if (hasSelectedEmployees) 1 else 0) +
                (if (hasSelectedPriorities) 1 else 0)

}
