/*
 * Task priority levels from CRITICAL to VERY_LOW, then UNKNOWN; ordinals follow this order.
 */
package ru.x5.dalnetra.aura.common.features.tasks.domain

@Deprecated(message = "")
enum class TaskPriority {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    VERY_LOW,
    UNKNOWN
}
