/*
 * Maps state code strings to TaskState values. Any code that matches no entry becomes UNKNOWN.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model

enum class TaskState(val state: String) {
    NEW(state = "new"),
    IN_PROGRESS(state = "progress"),
    COMPLETED(state = "completed"),
    REOPENED(state = "reopened"),
    READY(state = "ready"),
    OVERDUE(state = "overdue"),
    UNKNOWN(state = "unknown");

    companion object {
        /**
         * Exact, case-sensitive match: "progress" gives IN_PROGRESS, while "in_progress" matches
         * no code and gives UNKNOWN.
         */
        fun create(state: String): TaskState {
            return entries.firstOrNull { it.state == state } ?: UNKNOWN
        }
    }
}
