package ru.x5.una.features.employees.common.domain.model

/**
 * Computed from an optional TodayShift by getEmployeeOnTodayShiftState, as EmployeeShortened does.
 */
enum class EmployeeOnTodayShiftState {
    /**
     * Сотрудник НЕ на смене сегодня
     */
    NOT_ON_SHIFT,

    /**
     * Сотрудник на смене сегодня
     */
    ON_SHIFT
}
