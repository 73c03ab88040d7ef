/*
 * Parses states from text by entry name; unrecognized text throws IllegalArgumentException.
 */
package ru.x5.mrm.core.model

import ru.x5.mrm.core.ktx.toDefaultUpperCase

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
         * Text passes through toDefaultUpperCase, and the result must exactly equal one of the
         * upper-case entry names; any other result throws.
         */
        fun of(value: String) = when (value.toDefaultUpperCase()) {
            REVIEW.name -> REVIEW
            IMPOSSIBLE.name -> IMPOSSIBLE
            OVERDUE.name -> OVERDUE
            PROGRESS.name -> PROGRESS
            NEW.name -> NEW
            PAUSE.name -> PAUSE
            READY.name -> READY
            REOPENED.name -> REOPENED
            COMPLETED.name -> COMPLETED
            else -> throw IllegalArgumentException("Unknown StateType")
        }
    }
}
