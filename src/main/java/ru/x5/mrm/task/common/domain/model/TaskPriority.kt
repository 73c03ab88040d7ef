/*
 * Domain priority levels; NONE is what an unknown data priority becomes.
 */
package ru.x5.mrm.task.common.domain.model

enum class TaskPriority {
    CRITICAL, HIGH, MEDIUM, LOW, NONE
}
