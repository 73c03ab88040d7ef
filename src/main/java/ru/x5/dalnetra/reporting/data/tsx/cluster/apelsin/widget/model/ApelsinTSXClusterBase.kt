/*
 * Holds the has_detail JSON flag, left null when the key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApelsinTSXClusterBase(
    @SerialName("has_detail") val hasDetail: Boolean? = null
)
