/*
 * Top-level response wrapper; the mapper tolerates a null result.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrafficClusterResponse(
    @SerialName("result")
    val result: TrafficClusterResult?,
)
