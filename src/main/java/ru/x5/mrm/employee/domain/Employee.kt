/*
 * Domain employee model with departments split into active and inactive lists, plus an optional
 * vacation.
 */
package ru.x5.mrm.employee.domain

import ru.x5.mrm.core.model.EmployeeShiftType

/**
 * Shift begin and end are kept as strings, and store presence is nullable.
 */
data class Employee(
    val firstName: String,
    val secondName: String,
    val personnelNumber: String?,
    val position: String?,
    val account: String,
    val iconUrl: String?,
    val phone: String?,
    val activeDepartments: List<Department>,
    val inactiveDepartments: List<Department>,
    val vacation: Vacation?,
    val isStore: Boolean?,
    val shiftType: EmployeeShiftType,
    val beginShift: String?,
    val endShift: String?,
)
