package ru.x5.dalnetra.aura.features.employee.presentation.model

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/** An employee's shift as the edit-shift sheet opens it: who, whether in the store, and the shift's times. */
@Serializable
data class EmployeeShift(
    val employeeId: Long,
    val inStore: Boolean,
    val shift: Shift?,
)

/** The begin and end of a shift; either may be unknown. */
@Serializable
data class Shift(
    val begin: LocalTime?,
    val end: LocalTime?,
)
