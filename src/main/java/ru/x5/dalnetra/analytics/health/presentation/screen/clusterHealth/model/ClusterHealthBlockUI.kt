/*
 * Holds one block cell of a store row: raw id and trend alongside display-ready name and value
 * strings.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model

import ru.x5.dalnetra.analytics.common.noData.RawFloat
import ru.x5.dalnetra.analytics.common.noData.RawInt

data class ClusterHealthBlockUI(
    val id: RawInt,
    val name: String,
    val value: String,
    val trend: RawFloat
)
