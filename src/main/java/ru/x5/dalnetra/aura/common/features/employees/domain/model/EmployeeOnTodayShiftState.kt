/*
 * Two-valued flag for whether an employee is on today's shift.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.model

@Deprecated("")
enum class EmployeeOnTodayShiftState {
    NOT_ON_SHIFT,
    ON_SHIFT
}
