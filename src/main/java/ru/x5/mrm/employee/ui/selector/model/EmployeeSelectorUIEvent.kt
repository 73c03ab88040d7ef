/*
 * Inputs to the selector: Init seeds the preselected ids, followed by search text edits,
 * per-employee check changes, and back and complete clicks.
 */
package ru.x5.mrm.employee.ui.selector.model

import androidx.compose.runtime.Immutable

sealed class EmployeeSelectorUIEvent {
    class Init(val selectedEmployeeIds: Set<Int>) : EmployeeSelectorUIEvent()

    @Immutable
    class SearchQueryChange(val searchQuery: String) : EmployeeSelectorUIEvent()

    @Immutable
    class EmployeeCheckChange(val employeeId: Int, val isChecked: Boolean) : EmployeeSelectorUIEvent()

    @Immutable
    object BackClick : EmployeeSelectorUIEvent()

    @Immutable
    object CompleteClick : EmployeeSelectorUIEvent()
}
