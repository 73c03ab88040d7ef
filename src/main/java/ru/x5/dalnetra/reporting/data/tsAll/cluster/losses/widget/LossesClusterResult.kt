/*
 * Serializable pairing of cluster data with its config, each nullable independently of the other.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import kotlinx.serialization.Serializable

@Serializable
data class LossesClusterResult(
    val data: LossesClusterData?,
    val config: LossesClusterConfig?
)
