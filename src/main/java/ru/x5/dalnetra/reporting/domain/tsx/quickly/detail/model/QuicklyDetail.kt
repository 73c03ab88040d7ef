/*
 * Holds one page of order rows with totals and neighbouring-page references as strings; only items
 * is non-null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model

data class QuicklyDetail(
    val count: Int?,
    val next: String?,
    val previous: String?,
    val pickingQualityTotal: Double?,
    val pickingSpeedTotal: Double?,
    val rtoTotal: Double?,
    val starsTotal: Double?,
    val items: List<QuicklyCategory>
)
