/*
 * Maps priority code strings to TaskPriority values, with UNKNOWN as the fallback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model

enum class TaskPriority(val priority: String) {
    CRITICAL(priority = "critical"),
    HIGH(priority = "high"),
    MEDIUM(priority = "medium"),
    LOW(priority = "low"),
    UNKNOWN(priority = "unknown");

    companion object {
        /**
         * Exact, case-sensitive match on the code: "high" gives HIGH, while "High" gives UNKNOWN.
         */
        fun create(priority: String): TaskPriority {
            return entries.firstOrNull { it.priority == priority } ?: UNKNOWN
        }
    }
}
