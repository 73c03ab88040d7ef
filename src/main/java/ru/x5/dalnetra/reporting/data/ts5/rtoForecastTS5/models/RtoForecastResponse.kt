/*
 * Envelope for a forecast reply; a result key left out of the JSON decodes as null.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.serialization.Serializable

@Serializable
data class RtoForecastResponse(
    val result: RtoForecastResultResponse? = null,
)
