/*
 * Pairs the item rows with a separate total row of the same shape.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model

data class BakeryDetailTableUi(
    val items: List<BakeryDetailCategoryUI>,
    val total: BakeryDetailCategoryUI,
)
