package ru.x5.dalnetra.aura.common.features.employees.domain.model

/**
 * Reordering entries changes their ordinal and compareTo results.
 */
@Deprecated("")
enum class EmployeeShiftType {
    INACTIVE,
    ACTIVE,
    EXPECTED,
    UNKNOWN
}
