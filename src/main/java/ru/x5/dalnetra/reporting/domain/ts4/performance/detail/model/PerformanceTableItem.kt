/*
 * Wraps a list of performance category rows as one table item.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model

data class PerformanceTableItem(
    val items: List<PerformanceCategory>
)
