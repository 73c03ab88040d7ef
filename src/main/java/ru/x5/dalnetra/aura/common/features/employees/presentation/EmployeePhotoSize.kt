/*
 * Declares four photo size values ordered from SMALL to EXTRA_LARGE.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation

@Deprecated(message = "")
enum class EmployeePhotoSize {
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
