/*
 * Employee as exposed inside AssignStuff, with today's shift times, department membership and a
 * computed shift type.
 */
package ru.x5.mrm.assignStuff.domain

import ru.x5.mrm.core.model.EmployeeShiftType

data class Employee(
    val id: Int,
    val fullName: String,
    val position: String?,
    val photoUrl: String?,
    val todayShiftBegin: String?,
    val todayShiftEnd: String?,
    val isFromCurrentDepartment: Boolean,
    val departments: List<Department>,
    val shiftType: EmployeeShiftType
)
