/*
 * Result payload of the envelope: an optional list of data items and a chart object, both null
 * when missing.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDChartResultResponse(
    val data: List<NpsTSHDChartDataItemResponse>? = null,
    val chart: NpsTSHDChartChartResponse? = null
)
