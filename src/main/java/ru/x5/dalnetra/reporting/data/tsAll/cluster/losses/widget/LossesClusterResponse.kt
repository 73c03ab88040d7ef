/*
 * Serializable wrapper around one nullable result, which may hold either a result object or JSON
 * null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import kotlinx.serialization.Serializable

@Serializable
data class LossesClusterResponse(
    val result: LossesClusterResult?
)
