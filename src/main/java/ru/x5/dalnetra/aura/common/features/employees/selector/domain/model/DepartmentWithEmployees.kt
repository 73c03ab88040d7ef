/*
 * Pairs a department with its employees, where a null department marks employees belonging to
 * none.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.domain.model

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee

@Deprecated("")
data class DepartmentWithEmployees(
    val department: Department?,
    val employees: List<Employee>
)
