/*
 * Serializable envelope carrying a single TrafficClusterData payload that may be null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.traffic.widget

import kotlinx.serialization.Serializable

@Serializable
data class TrafficClusterResult(
    val data: TrafficClusterData?
)
