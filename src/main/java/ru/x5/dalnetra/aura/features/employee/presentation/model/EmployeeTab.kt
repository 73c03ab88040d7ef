package ru.x5.dalnetra.aura.features.employee.presentation.model

/**
 * The employee screen's tabs, in the order of its pages (a tab is selected by its ordinal).
 */
enum class EmployeeTab {
    PROFILE,
    DEPARTMENTS,
}
