/*
 * Keeps the chosen sort, which stays null until one is picked, and the paging position, which
 * counts from page 1 with DEFAULT_PAGE_SIZE rows per page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel

data class RtoDailyClusterFilterState(
    val sort: RtoDailyClusterSortModel? = null,
    val page: Int = 1,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
)
