/*
 * Task priority levels, each keyed by a lowercase string; fromString turns incoming text into a
 * constant.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

enum class TaskPriority(val priority: String) {
    CRITICAL("critical"),
    HIGH("high"),
    MEDIUM("medium"),
    LOW("low"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(priority: String): TaskPriority {
            // Lowercasing first makes the match case-insensitive, so "HIGH" gives HIGH; a string
            // no entry matches gives UNKNOWN rather than null.
            val ltPriority = priority.lowercase()
            return TaskPriority.entries.find { it.priority == ltPriority } ?: UNKNOWN
        }
    }
}
