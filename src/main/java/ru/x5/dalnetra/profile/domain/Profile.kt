/*
 * Immutable value for one employee's profile: names, personnel number, account, departments,
 * optional store and vacation, in-store flag, shift type and today's optional shift bounds.
 */
package ru.x5.dalnetra.profile.domain

import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType

/**
 * Data class equality and copy cover every listed field.
 */
@Deprecated("")
data class Profile(
    val id: Int,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val personnelNumber: String,
    val position: String?,
    val account: String,
    val phone: String?,
    val departments: List<Department>,
    val photo: String?,
    val supermarket: Supermarket?,
    val vacation: Vacation?,
    val inStore: Boolean,
    val shiftType: EmployeeShiftType,
    val todayShiftBegin: LocalTime?,
    val todayShiftEnd: LocalTime?,
)
