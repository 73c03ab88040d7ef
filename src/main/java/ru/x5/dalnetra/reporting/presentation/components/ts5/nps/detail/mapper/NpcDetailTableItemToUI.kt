/*
 * Converts one domain table row into display text for a month row, keeping the store and cluster
 * colors as they are.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper

import kotlin.math.roundToInt

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailTableItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailItemUI

object NpcDetailTableItemToUI : (NpcDetailTableItem) -> NpcDetailItemUI {

    override fun invoke(item: NpcDetailTableItem): NpcDetailItemUI {
        // Metrics are rounded to whole numbers before formatting, with halves rounding up, so 64.5
        // shows as 65. A null metric stays null and is passed to toUi as null. The raw fields keep
        // the unrounded doubles.
        return NpcDetailItemUI(
            monthName = item.monthName.toUi(),
            storeMetric = (item.storeMetric?.roundToInt()).toUi().toPercentageWithSign(),
            storeColor = item.storeColor,
            clusterMetric = (item.clusterMetric?.roundToInt()).toUi().toPercentageWithSign(),
            clusterColor = item.clusterColor,
            rawStoreMetric = item.storeMetric,
            rawClusterMetric = item.clusterMetric,
        )
    }
}
