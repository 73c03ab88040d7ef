/*
 * Classifies an integer percentage as POSITIVE at or above 85 and NEGATIVE otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model

private const val BAKERY_POSITIVE_PCT = 85

enum class BakeryResultEvaluation {
    POSITIVE,
    NEGATIVE;

    companion object {
        /**
         * The boundary is inclusive: 85 gives POSITIVE and 84 gives NEGATIVE.
         */
        fun fromValue(value: Int): BakeryResultEvaluation =
            if (value >= BAKERY_POSITIVE_PCT) {
                POSITIVE
            } else {
                NEGATIVE
            }
    }
}
