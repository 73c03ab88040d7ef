/*
 * Paging and sort request for cluster health data, where page starts at 1 and pageSize and sort
 * are optional.
 */
package ru.x5.dalnetra.analytics.health.domain.model

data class ClusterHealthLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: ClusterHealthSort? = null
)
