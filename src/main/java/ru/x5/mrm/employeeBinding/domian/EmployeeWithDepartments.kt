/*
 * Describes one employee with contact details, today's shift start and end as strings, the
 * departments they are bound to, and a shift type.
 */
package ru.x5.mrm.employeeBinding.domian

import ru.x5.mrm.core.model.EmployeeShiftType

data class EmployeeWithDepartments(
    val id: Int,
    val account: String,
    val fullName: String,
    val phone: String?,
    val personNumber: String?,
    val position: String?,
    val photoUrl: String?,
    val todayShiftBegin: String?,
    val todayShiftEnd: String?,
    val departments: List<Department>,
    val shiftType: EmployeeShiftType,
)
