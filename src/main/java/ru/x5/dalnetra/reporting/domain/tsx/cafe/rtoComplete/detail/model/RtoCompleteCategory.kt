/*
 * Holds one RtoComplete detail row; rtoY2yRubPct and rtoY2yQtyPct each have a Formatted string
 * twin, and every field is nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model

data class RtoCompleteCategory(
    val currentMonthNum: Int?,
    val periodStartDate: String?,
    val ui4: String?,
    val rtoRub: Double?,
    val rtoQty: Int?,
    val rtoY2yRubPct: Double?,
    val rtoY2yQtyPct: Double?,
    val period: String?,
    val rtoY2yRubPctFormatted: String?,
    val rtoY2yQtyPctFormatted: String?,
)
