/*
 * Top-level serializable payload; its result is nullable, so callers must handle absence.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget

import kotlinx.serialization.Serializable

@Serializable
data class NpsClusterResponse(
    val result: NpsClusterResult?
)
