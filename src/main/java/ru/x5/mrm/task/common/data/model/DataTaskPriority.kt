/*
 * Priority levels for a task, with UNKNOWN for unrecognized ids.
 */
package ru.x5.mrm.task.common.data.model

enum class DataTaskPriority {
    CRITICAL,
    HIGH,
    MEDIUM,
    LOW,
    VERY_LOW,
    UNKNOWN
}
