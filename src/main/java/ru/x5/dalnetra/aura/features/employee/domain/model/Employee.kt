/*
 * Holds one employee's profile as plain values: an id, names and account, optional personnel
 * number, position, icon and phone, departments split into active and inactive lists, an optional
 * vacation, and a shift type with optional start and end times. Equality and copy come from the
 * data class.
 */
package ru.x5.dalnetra.aura.features.employee.domain.model

import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType

@Deprecated("")
data class Employee(
    val id: Int,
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
    val beginShift: LocalTime?,
    val endShift: LocalTime?
)
