/*
 * Tracks the chosen sort and the paging position of the cluster table.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortModel

/**
 * A null sort means no column is chosen, and paging starts at page 1.
 */
data class EbitdarPrevClusterFilterState(
    val sort: EbitdarPrevClusterSortModel? = null,
    val page: Int = 1,
    val pageSize: Int = DEFAULT_PAGE_SIZE
)
