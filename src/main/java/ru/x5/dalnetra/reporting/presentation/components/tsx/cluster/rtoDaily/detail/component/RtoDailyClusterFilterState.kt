/*
 * Tracks the table request parameters: an optional sort, where null means none is chosen, and a
 * page number starting at 1 with 30 rows by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel

data class RtoDailyClusterFilterState(
    val sort: RtoDailyClusterSortModel? = null,
    val page: Int = 1,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
)
