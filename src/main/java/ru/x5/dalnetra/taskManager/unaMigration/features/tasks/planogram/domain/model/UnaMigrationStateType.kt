/*
 * Enumerates the state names and parses them through of.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultUpperCase

enum class UnaMigrationStateType {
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
        fun of(value: String): UnaMigrationStateType {
            // The input is upper-cased before matching, so "review" gives REVIEW; any name outside
            // the nine listed throws IllegalArgumentException rather than returning a default.
            return when (value.toDefaultUpperCase()) {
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
