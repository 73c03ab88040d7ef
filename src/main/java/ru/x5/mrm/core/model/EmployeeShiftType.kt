/*
 * Shift states that getShiftType picks from for an employee today.
 */
package ru.x5.mrm.core.model

enum class EmployeeShiftType {
    INACTIVE,
    ACTIVE,
    EXPECTED,
    UNKNOWN,
}
