/*
 * Deserializes a JSON envelope whose optional "data" field carries the widget model, left null
 * when the key is absent.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RtoForecastResultResponse(
    @SerialName("data") val data: RtoForecastWidgetTS5ApiModel? = null,
)
