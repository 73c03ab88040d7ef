/*
 * Preformatted header strings: five money sums and an update time, built by toHeaderUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model

data class VirtualStockHeaderUi(
    val virtualSum: String,
    val frovSum: String,
    val freshSum: String,
    val foodSum: String,
    val nonFoodSum: String,
    val updatedAt: String
)
