/*
 * Task priority levels at data level, listed from CRITICAL down to VERY_LOW.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

enum class DataTaskPriority {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    VERY_LOW,
    /**
     * UNKNOWN stands apart from that scale.
     */
    UNKNOWN
}
