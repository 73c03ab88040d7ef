/*
 * Enumerates task states and parses them from strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

enum class StateType {
    NEW,
    PROGRESS,
    REOPENED,
    PAUSE,
    READY,
    REVIEW,
    OVERDUE,
    COMPLETED,
    IMPOSSIBLE;

    companion object {
        /**
         * Matching ignores case, so "pause" and "Pause" both give PAUSE; any other string throws
         * IllegalArgumentException instead of returning null.
         */
        fun of(value: String): StateType {
            return when (value.uppercase()) {
                "NEW" -> NEW
                "PROGRESS" -> PROGRESS
                "REOPENED" -> REOPENED
                "PAUSE" -> PAUSE
                "READY" -> READY
                "REVIEW" -> REVIEW
                "OVERDUE" -> OVERDUE
                "COMPLETED" -> COMPLETED
                "IMPOSSIBLE" -> IMPOSSIBLE
                else -> throw IllegalArgumentException("Unknown StateType")
            }
        }
    }
}
