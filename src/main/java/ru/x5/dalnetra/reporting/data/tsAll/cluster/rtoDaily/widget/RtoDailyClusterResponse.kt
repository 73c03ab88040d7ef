/*
 * Serializable top-level response; its nullable result wraps the widget payload.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget

import kotlinx.serialization.Serializable

@Serializable
data class RtoDailyClusterResponse(
    val result: RtoDailyClusterResult?,
)
