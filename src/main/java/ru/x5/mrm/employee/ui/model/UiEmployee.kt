/*
 * Display model of one employee. The id, full name and shift type are always present. The short
 * names, username, photo URL, position, and the start and end times of today's shift may each be
 * null.
 */
package ru.x5.mrm.employee.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.EmployeeShiftType

class UiEmployee(
    val id: Int,
    val username: String?,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val photoUrl: String?,
    val position: String?,
    val shiftType: EmployeeShiftType,
    val todayShiftBegin: LocalDateTime?,
    val todayShiftEnd: LocalDateTime?,
)
