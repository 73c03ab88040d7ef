/*
 * Classifies a numeric result by its sign into a positive, negative or neutral evaluation.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.model

enum class ExpiredProductsResultEvaluation {
    POSITIVE,
    NEGATIVE,
    NEUTRAL;

    companion object {
        /**
         * Both zeros map to NEUTRAL, since -0.0 is neither greater nor less than 0.0. NaN fails
         * both comparisons and so is NEUTRAL too. For example, 0.5 gives POSITIVE.
         */
        fun fromValue(value: Double): ExpiredProductsResultEvaluation {
            return when {
                value > 0.0 -> ExpiredProductsResultEvaluation.POSITIVE
                value < 0.0 -> ExpiredProductsResultEvaluation.NEGATIVE
                else -> ExpiredProductsResultEvaluation.NEUTRAL
            }
        }
    }
}
