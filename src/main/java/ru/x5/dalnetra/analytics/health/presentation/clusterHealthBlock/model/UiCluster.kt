/*
 * Holds a cluster's id, name and nullable ouSourceId for display.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model

data class UiCluster(
    val id: Int,
    val name: String,
    val ouSourceId: Long?,
)
