/*
 * Holds the sort choice; omitted arguments default to HH_PRC and SortDirection.DEFAULT.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class PerformanceSort(
    val field: PerformanceOrderField = PerformanceOrderField.HH_PRC,
    val direction: SortDirection = SortDirection.DEFAULT
)
