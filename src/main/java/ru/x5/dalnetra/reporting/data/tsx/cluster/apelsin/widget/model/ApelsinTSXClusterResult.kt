/*
 * Pairs optional config and data, each decoding to null when its field is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinTSXClusterResult(
    val config: ApelsinTSXClusterConfig? = null,
    val data: ApelsinTSXClusterData? = null
)
