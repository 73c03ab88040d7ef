/*
 * One page of cluster health rows with total count, page number and page size, all nullable.
 */
package ru.x5.dalnetra.analytics.health.domain.model

data class ClusterHealthTableModel(
    val total: Int? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
    val items: List<ClusterHealthStoreModel>? = null
)
