/*
 * Pairs one department with its employees, forming one group in the selector's state list.
 */
package ru.x5.mrm.employee.ui.selector.model

import ru.x5.mrm.department.ui.model.UiDepartment
import ru.x5.mrm.employee.ui.model.UiEmployee

data class UiDepartmentWithEmployees(
    val department: UiDepartment,
    val employees: List<UiEmployee>,
)
