package ru.x5.dalnetra.reporting.data.ts4.nps.detail.model

import kotlinx.serialization.Serializable

/**
 * The chart's series block; the chart points are read from the result data instead.
 */
@Serializable
class NpsTSHDChartSeriesResponse
