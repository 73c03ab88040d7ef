/*
 * Sort and paging settings for the detail table; by default unsorted, on page 1, with
 * DEFAULT_PAGE_SIZE rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterSortUI

data class ApelsinTSXClusterFilterState(
    val sort: ApelsinTSXClusterSortUI? = null,
    val page: Int = 1,
    val pageSize: Int = DEFAULT_PAGE_SIZE
)
