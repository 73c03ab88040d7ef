/*
 * One table row: a nullable month name with store and cluster metric values, each paired with its
 * own NpcColor.
 */
package ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model

import ru.x5.dalnetra.reporting.domain.model.NpcColor

data class NpcDetailTableItem(
    val monthName: String?,
    val storeMetric: Double?,
    val storeColor: NpcColor?,
    val clusterMetric: Double?,
    val clusterColor: NpcColor?
)
