/*
 * Serializable middle layer carrying optional data, left null when the JSON omits it.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class AvgCheckClusterResult(
    val data: AvgCheckClusterData? = null,
)
