/*
 * Holds one table row as display text and colors, plus unrounded metrics that default to null.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model

import ru.x5.dalnetra.reporting.domain.model.NpcColor

data class NpcDetailItemUI(
    val monthName: String,
    val storeMetric: String,
    val storeColor: NpcColor?,
    val clusterMetric: String,
    val clusterColor: NpcColor?,
    val rawStoreMetric: Double? = null,
    val rawClusterMetric: Double? = null,
)
