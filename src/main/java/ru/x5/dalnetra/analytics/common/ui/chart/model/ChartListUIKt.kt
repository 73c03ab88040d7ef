/*
 * Top-level preset lists of chart values, exposed to Java as ChartListUIKt.
 */
@file:JvmName("ChartListUIKt")

package ru.x5.dalnetra.analytics.common.ui.chart.model

/**
 * Nine equal points, so the series is flat.
 */
val DEFAULT_CHART_LIST = listOf(
    10f,
    10f,
    10f,
    10f,
    10f,
    10f,
    10f,
    10f,
    10f,
)

val NPS_POSITIVE_CHART_LIST = listOf(
    100f,
    100f,
    100f,
    100f,
    100f,
    100f,
    100f,
    100f,
    100f,
)
