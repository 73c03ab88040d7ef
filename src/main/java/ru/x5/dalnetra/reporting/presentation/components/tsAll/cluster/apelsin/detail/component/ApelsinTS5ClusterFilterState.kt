/*
 * Holds the detail table's sort choice and paging position; by default sort is null, page is 1 and
 * the page size is 30 rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterSortUI

data class ApelsinTS5ClusterFilterState(
    val sort: ApelsinTS5ClusterSortUI? = null,
    val page: Int = 1,
    val pageSize: Int = 30,
)
