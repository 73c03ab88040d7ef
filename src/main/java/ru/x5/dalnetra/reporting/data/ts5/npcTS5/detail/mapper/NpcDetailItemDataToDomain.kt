/*
 * Turns one response row into a table item, copying month name and metrics unchanged and passing
 * both color strings through NpcColorMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.model.NpcDetailItemData
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailTableItem

object NpcDetailItemDataToDomain : (NpcDetailItemData) -> NpcDetailTableItem {
    override fun invoke(item: NpcDetailItemData): NpcDetailTableItem = NpcDetailTableItem(
        monthName = item.monthName, // TODO: Концепт и названия?
        storeMetric = item.storeMetric,
        storeColor = NpcColorMapper(item.storeColor),
        clusterMetric = item.clusterMetric,
        clusterColor = NpcColorMapper(item.clusterColor),
    )
}
