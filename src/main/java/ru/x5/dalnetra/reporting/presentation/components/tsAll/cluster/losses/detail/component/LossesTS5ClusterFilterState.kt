/*
 * Holds the table's sort choice and paging position: by default there is no sort, page 1 and 30
 * rows per page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterSortUI

data class LossesTS5ClusterFilterState(
    val sort: LossesTS5ClusterSortUI? = null,
    val page: Int = 1,
    val pageSize: Int = 30
)
