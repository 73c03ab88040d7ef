/*
 * Pairs decoded employees with department entities; the class carries no @Serializable annotation.
 */
package ru.x5.mrm.reassign.data

import ru.x5.mrm.database.entities.DepartmentEntity

data class EmployeesResponseWrapper (
    val employees: List<EmployeeResponse>,
    val departments: List<DepartmentEntity>
)
