/*
 * Describes one row of the delegation employee list, with two name forms, today's shift times,
 * departments and shift type.
 */
package ru.x5.mrm.settings.delegationEmployeeList.domain

import ru.x5.mrm.core.model.EmployeeShiftType

data class Employee(
    var isCheck: Boolean,
    val id: Int,
    val fullName: String,
    val shortName: String,
    val position: String,
    val photoUrl: String?,
    val todayShiftBegin: String?,
    val todayShiftEnd: String?,
    val departments: List<Department>,
    val shiftType: EmployeeShiftType,
)
