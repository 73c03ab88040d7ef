/*
 * Wraps a list of performance category UI items as one table row.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model

data class PerformanceTableItemUI(
    val items: List<PerformanceCategoryUI>
)
