/*
 * Holds a chart's JSON payload for kotlinx.serialization; every field is optional and becomes null
 * when its key is missing.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Title and legend permit null list entries, and xAxis and yAxis share one axis type.
 */
@Serializable
data class NpsTSHDChartChartResponse(
    @SerialName("title") val title: List<NpsTSHDChartTitleResponse?>? = null,
    @SerialName("legend") val legend: List<NpsTSHDChartLegendResponse?>? = null,
    @SerialName("series") val series: NpsTSHDChartSeriesResponse? = null,
    @SerialName("xAxis") val xAxis: NpsTSHDChartAxisResponse? = null,
    @SerialName("yAxis") val yAxis: NpsTSHDChartAxisResponse? = null,
)
