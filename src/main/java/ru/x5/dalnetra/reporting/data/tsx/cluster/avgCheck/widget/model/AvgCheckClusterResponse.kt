/*
 * Serializable outer wrapper whose optional result stays null when the payload lacks that key.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.avgCheck.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class AvgCheckClusterResponse(
    val result: AvgCheckClusterResult? = null,
)
