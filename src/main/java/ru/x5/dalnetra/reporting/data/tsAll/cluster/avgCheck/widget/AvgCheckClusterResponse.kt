/*
 * Serializable outer envelope of the widget reply, holding a nullable result.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget

import kotlinx.serialization.Serializable

@Serializable
data class AvgCheckClusterResponse(
    val result: AvgCheckClusterResult?
)
