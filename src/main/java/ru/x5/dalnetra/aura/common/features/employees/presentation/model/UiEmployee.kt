/*
 * Holds one employee's display data for the presentation layer. The name, photo and position
 * fields may be null, while shiftType is always set.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class UiEmployee(
    val id: Long,
    val username: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photoUrl: String?,
    val position: String?,
    val shiftType: UiEmployeeShiftType,
    val todayShiftBegin: LocalDateTime?,
    val todayShiftEnd: LocalDateTime?,
)
