/*
 * Six photo sizes, declared in order from smallest to largest.
 */
package ru.x5.una.features.employees.common.ui.v2

enum class EmployeePhotoSize {
    TINY,
    EXTRA_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
