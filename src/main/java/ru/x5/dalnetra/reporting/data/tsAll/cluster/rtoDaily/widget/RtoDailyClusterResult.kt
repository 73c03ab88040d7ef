/*
 * Serializable middle layer of the response; its nullable data holds the widget fields.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget

import kotlinx.serialization.Serializable

@Serializable
data class RtoDailyClusterResult(
    val data: RtoDailyClusterData?
)
