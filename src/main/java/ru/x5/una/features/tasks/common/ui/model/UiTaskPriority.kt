/*
 * Priority levels for the UI; domain VERY_LOW also maps to LOW.
 */
package ru.x5.una.features.tasks.common.ui.model

enum class UiTaskPriority {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    UNKNOWN
}
