/*
 * Does the same item mapping as the extension functions, but as a function object that accepts a
 * nullable item.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc.detail.mapper

import kotlin.math.roundToInt

import ru.x5.dalnetra.reporting.data.tsx.npc.detail.model.NpcTSXDetailItemData
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model.NpcTSXDetailTableItem

object NpcTSXDetailItemDataToDomain : (NpcTSXDetailItemData?) -> NpcTSXDetailTableItem {
    /**
     * A null item still yields a table item, with every field null and the color UNDEFINED.
     */
    override fun invoke(item: NpcTSXDetailItemData?): NpcTSXDetailTableItem =
        NpcTSXDetailTableItem(
            name = item?.name,
            value = item?.value,
            valueColor = NpcTSXColorMapper(item?.value?.roundToInt()),
            delta = item?.delta
        )
}
