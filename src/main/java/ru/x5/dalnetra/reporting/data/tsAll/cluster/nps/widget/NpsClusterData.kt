package ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds one decoded widget payload; SerialName maps snake_case JSON keys to shorter property names
 * (progress becomes value), and every field accepts null.
 */
@Serializable
data class NpsClusterData(
    @SerialName("main_color")
    val mainColor: String?,
    @SerialName("period")
    val period: String?,
    @SerialName("primary_text")
    val primaryText: String?,
    @SerialName("level_min_value")
    val min: Double?,
    @SerialName("level_max_value")
    val max: Double?,
    @SerialName("progress")
    val value: Double?
)
