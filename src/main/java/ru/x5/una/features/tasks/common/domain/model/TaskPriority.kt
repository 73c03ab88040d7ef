/*
 * Priorities are declared from highest to lowest, so the ordinal grows as priority drops. UNKNOWN
 * comes last.
 */
package ru.x5.una.features.tasks.common.domain.model

enum class TaskPriority {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    VERY_LOW,
    UNKNOWN
}
