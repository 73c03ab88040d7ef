/*
 * Flat profile model that ProfileFunction fills from stored entities; today's shift bounds are
 * null when no schedule falls on the current day.
 */
package ru.x5.mrm.profile.domain

import ru.x5.mrm.core.model.EmployeeShiftType

class Profile(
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
    val todayShiftBegin: String?,
    val todayShiftEnd: String?,
)
