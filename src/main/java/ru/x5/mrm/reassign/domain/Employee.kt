package ru.x5.mrm.reassign.domain

import ru.x5.mrm.core.model.EmployeeShiftType

/**
 * An employee to whom a task can be reassigned. Shift times are null when the employee has no shift today.
 */
data class Employee(
    val id: Int,
    val fullName: String,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val position: String?,
    val photoUrl: String?,
    val todayShiftBegin: String?,
    val todayShiftEnd: String?,
    val departments: List<Department>,
    val shiftType: EmployeeShiftType
)
