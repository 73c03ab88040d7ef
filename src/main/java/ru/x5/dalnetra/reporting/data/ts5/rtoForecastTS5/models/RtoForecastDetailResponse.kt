/*
 * Envelope for a forecast detail reply; a missing result key decodes as null.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.serialization.Serializable

@Serializable
data class RtoForecastDetailResponse(
    val result: RtoForecastDetailResultResponse? = null,
)
