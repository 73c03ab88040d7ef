/*
 * Decodes update_frequency as a required string; decoding fails when the key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EbitdarPrevClusterDetailHeaderConfig(
    @SerialName("update_frequency")
    val updateFrequency: String,
)
