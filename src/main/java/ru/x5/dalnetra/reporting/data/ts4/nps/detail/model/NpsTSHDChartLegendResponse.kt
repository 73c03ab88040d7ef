/*
 * Carries chart legend labels decoded from serialized data as one list.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.Serializable

/**
 * A missing data key leaves it null; entries may be null.
 */
@Serializable
data class NpsTSHDChartLegendResponse(
    val data : List<String?>? = null
)
