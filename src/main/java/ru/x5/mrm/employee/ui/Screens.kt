/*
 * Declares a single internal screen identifier, EMPLOYEE_SELECTOR.
 */
package ru.x5.mrm.employee.ui

internal enum class Screens {
    EMPLOYEE_SELECTOR
}
