/*
 * Screen state holding employees grouped by department, plus the set of checked employee ids.
 */
package ru.x5.mrm.employee.ui.selector.model

import androidx.compose.runtime.Immutable

@Immutable
data class EmployeeSelectorUIState(
    val departmentsWithEmployees: List<UiDepartmentWithEmployees>,
    val selectedEmployeeIds: Set<Int>,
)
