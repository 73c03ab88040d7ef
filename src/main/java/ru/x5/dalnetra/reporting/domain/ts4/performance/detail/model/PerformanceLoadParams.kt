/*
 * Bundles paging, an optional sort, an optional date range and a required period for a performance
 * load.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model

import ru.x5.dalnetra.reporting.domain.model.PagingParams

/**
 * A null sort is distinct from a PerformanceSort built with its defaults.
 */
data class PerformanceLoadParams(
    val paging: PagingParams,
    val sort: PerformanceSort? = null,
    val startDt: String?,
    val endDt: String?,
    val period: PerformancePeriod
)
