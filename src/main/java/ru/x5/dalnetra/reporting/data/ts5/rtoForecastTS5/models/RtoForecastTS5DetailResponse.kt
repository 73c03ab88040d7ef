/*
 * Deserializes the detail envelope; a missing "result" key leaves result null instead of failing
 * decoding.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RtoForecastTS5DetailResponse(
    @SerialName("result") val result: RtoForecastTS5DetailResult? = null,
)
