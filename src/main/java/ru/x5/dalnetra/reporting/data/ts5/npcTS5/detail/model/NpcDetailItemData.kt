/*
 * Holds one month's store and cluster metric values, each paired with a colour string, decoded
 * from snake_case keys.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes into this class.
 */
@Serializable
data class NpcDetailItemData(
    @SerialName("month_name") val monthName: String? = null,
    @SerialName("store_metric") val storeMetric: Double? = null,
    @SerialName("store_metric_color") val storeColor: String? = null,
    @SerialName("cluster_metric") val clusterMetric: Double? = null,
    @SerialName("cluster_metric_color") val clusterColor: String? = null
)
