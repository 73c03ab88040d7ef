/*
 * Holds a brief employee record and derives its today-shift state from the optional shift once,
 * when the object is built.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.model

import ru.x5.dalnetra.aura.common.features.employees.domain.utils.getEmployeeOnTodayShiftState

@Deprecated("")
data class EmployeeShortened(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val photo: String?,
    val todayShift: TodayShift?,
) {
    /**
     * Declared in the body, so equals and hashCode ignore it, and copy recomputes it from
     * todayShift.
     */
    val onTodayShiftState: EmployeeOnTodayShiftState = todayShift.getEmployeeOnTodayShiftState()
}
