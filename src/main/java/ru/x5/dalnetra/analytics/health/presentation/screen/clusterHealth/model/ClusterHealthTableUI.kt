/*
 * Snapshot of a paged cluster health table: loaded store rows, page position, total count and
 * loading flags.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model

data class ClusterHealthTableUI(
    val total: Int,
    val page: Int,
    val pageSize: Int,
    val items: List<ClusterHealthStoreUI>,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
)
