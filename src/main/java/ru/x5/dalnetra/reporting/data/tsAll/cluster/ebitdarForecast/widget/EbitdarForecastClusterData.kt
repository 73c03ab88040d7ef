/*
 * Holds the widget's display texts and colour as decoded from JSON; null is accepted for every
 * field.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarForecast.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key text_1x1 is read into description.
 */
@Serializable
internal data class EbitdarForecastClusterData(
    @SerialName("main_color") val mainColor: String?,
    @SerialName("period") val period: String?,
    @SerialName("primary_text") val primaryText: String?,
    @SerialName("secondary_text") val secondaryText: String?,
    @SerialName("text_1x1") val description: String?,
)
