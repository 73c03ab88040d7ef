/*
 * Holds the screen's sort choice and page size, with page size defaulting to 30.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI

data class ClusterHealthFilterState(
    val sort: ClusterHealthSortUI = ClusterHealthSortUI(),
    val pageSize: Int = 30,
)
