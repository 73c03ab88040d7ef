/*
 * Pairs an order column with a sort direction, plus an optional id that is null by default.
 */
package ru.x5.dalnetra.analytics.health.domain.model

import ru.x5.dalnetra.analytics.common.domain.SortDirection

data class ClusterHealthSort(
    val field: ClusterHealthOrderField,
    val direction: SortDirection,
    val id: Int? = null
)
