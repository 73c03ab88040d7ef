/*
 * Priority levels are declared CRITICAL through LOW, then NONE, so ordinals follow that order.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model

@Deprecated(message = "")
enum class UiTaskPriority {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    NONE,
}
