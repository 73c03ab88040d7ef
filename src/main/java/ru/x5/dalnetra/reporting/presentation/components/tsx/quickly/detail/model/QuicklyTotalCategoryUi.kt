/*
 * Holds the totals row's four metrics, each of which may be null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model

data class QuicklyTotalCategoryUi(
    val rto: Double?,
    val pickingSpeed: Double?,
    val stars: Double?,
    val pickingQuality: Double?,
)
