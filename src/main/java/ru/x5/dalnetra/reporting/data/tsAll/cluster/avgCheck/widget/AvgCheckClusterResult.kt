/*
 * Serializable middle layer of the reply, wrapping the nullable data payload inside result.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget

import kotlinx.serialization.Serializable

@Serializable
data class AvgCheckClusterResult(
    val data: AvgCheckClusterData?,
)
