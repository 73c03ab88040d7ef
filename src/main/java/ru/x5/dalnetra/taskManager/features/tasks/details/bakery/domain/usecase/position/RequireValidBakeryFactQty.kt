/*
 * Checks that a fact quantity lies in 0..999 inclusive and throws IllegalArgumentException
 * otherwise.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

private const val MIN_FACT_QTY = 0

private const val MAX_FACT_QTY = 999

internal fun requireValidBakeryFactQty(factQty: Int) {
    // Both bounds are inclusive: 0 and 999 pass, while -1 and 1000 throw.
    require(factQty in MIN_FACT_QTY..MAX_FACT_QTY) {
        "factQty must be between $MIN_FACT_QTY and $MAX_FACT_QTY"
    }
}
