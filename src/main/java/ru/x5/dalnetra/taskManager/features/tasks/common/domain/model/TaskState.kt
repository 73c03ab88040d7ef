/*
 * Task lifecycle states, each keyed by the lowercase string in its state field; fromString turns
 * incoming text into a constant.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

enum class TaskState(val state: String) {
    NEW("new"),
    IN_PROGRESS("progress"),
    COMPLETED("completed"),
    REOPENED("reopened"),
    READY("ready"),
    OVERDUE("overdue"),
    IMPOSSIBLE("impossible"),
    UNKNOWN("unknown"),
    REVIEW("review"),
    CANCELED("canceled");

    companion object {
        private const val IN_PROGRESS_ALIAS = "in_progress"

        fun fromString(state: String): TaskState {
            val ltState = state.lowercase()
            // IN_PROGRESS's own code is "progress", so this alias check lets both "progress" and
            // "IN_PROGRESS" map to it; anything unmatched falls back to UNKNOWN.
            if (ltState == IN_PROGRESS_ALIAS) {
                return IN_PROGRESS
            }

            return TaskState.entries.find { it.state == ltState } ?: UNKNOWN
        }
    }
}
