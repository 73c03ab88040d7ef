/*
 * Holds the JSON object under key base; an absent key leaves it null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApelsinTSXClusterConfig(
    @SerialName("base") val base: ApelsinTSXClusterBase? = null
)
