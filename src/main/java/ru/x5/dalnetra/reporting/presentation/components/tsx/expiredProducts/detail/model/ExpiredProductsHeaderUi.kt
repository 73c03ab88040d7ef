/*
 * Holds the detail screen's summary values as display strings, and resultEvaluation is NEUTRAL
 * when a caller does not set it.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.model.ExpiredProductsResultEvaluation

data class ExpiredProductsHeaderUi(
    val totalProducts: String,
    val regionDiffPct: String,
    val updatedAt: String,
    val resultEvaluation: ExpiredProductsResultEvaluation = ExpiredProductsResultEvaluation.NEUTRAL,
)
