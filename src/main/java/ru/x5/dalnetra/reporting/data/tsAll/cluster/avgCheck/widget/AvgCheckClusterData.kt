/*
 * Holds the widget's display fields, mapping snake_case JSON keys onto nullable properties.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.avgCheck.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvgCheckClusterData(
    @SerialName("main_color") val mainColor: String?,
    @SerialName("period") val period: String?,
    @SerialName("primary_text") val primaryText: String?,
    @SerialName("prev_v") val description1: String?,
    @SerialName("prev_pct_delta") val description2: String?
)
