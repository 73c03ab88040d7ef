/*
 * Loading, error or content state of the clusters section; content records whether clusters
 * respond to clicks, true by default.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

sealed interface ClusterHealthClustersState {
    object Loading : ClusterHealthClustersState
    object Error : ClusterHealthClustersState
    data class Content(
        val isClickable: Boolean = true
    ) : ClusterHealthClustersState
}
