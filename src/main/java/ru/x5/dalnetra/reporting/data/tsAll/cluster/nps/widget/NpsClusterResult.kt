/*
 * Serializable level between the response and the widget data, which may be null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget

import kotlinx.serialization.Serializable

@Serializable
data class NpsClusterResult(
    val data: NpsClusterData?
)
