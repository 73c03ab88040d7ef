/*
 * Reduced employee record carrying only identity, names, photo and today's shift.
 */
package ru.x5.una.features.employees.common.domain.model

import ru.x5.una.features.employees.common.domain.utils.getEmployeeOnTodayShiftState

data class EmployeeShortened(
    val id: Long,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val photo: String?,
    val todayShift: TodayShift?,
) {
    /**
     * Computed once at construction; as a body property it stays out of equals, hashCode and copy.
     */
    val onTodayShiftState = todayShift.getEmployeeOnTodayShiftState()
}
