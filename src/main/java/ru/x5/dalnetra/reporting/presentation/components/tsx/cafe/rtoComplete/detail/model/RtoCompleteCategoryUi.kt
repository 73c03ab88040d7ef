/*
 * Holds one table row with every value already formatted as display text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model

data class RtoCompleteCategoryUi(
    val ui4: String,
    val rtoRub: String,
    val rtoQty: String,
    val rtoY2yRubPct: String,
    val rtoY2yQtyPct: String,
    val period: String
)
