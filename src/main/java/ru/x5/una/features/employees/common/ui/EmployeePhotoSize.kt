/*
 * Four employee photo size steps, ordered smallest to largest.
 */
package ru.x5.una.features.employees.common.ui

enum class EmployeePhotoSize {
    SMALL, MEDIUM, LARGE, EXTRA_LARGE;
}
