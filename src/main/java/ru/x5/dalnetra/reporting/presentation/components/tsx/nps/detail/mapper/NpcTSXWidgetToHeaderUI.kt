/*
 * Builds the detail screen header from one Npc value: month name, last update with time, the index
 * rounded and shown as a signed percentage, plus a colour band.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.mapper

import kotlin.math.roundToInt

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.npc.Npc
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.model.NpcTSXDetailHeaderUI

object NpcTSXWidgetToHeaderUI : (Npc) -> NpcTSXDetailHeaderUI {
    override fun invoke(npcTS5: Npc): NpcTSXDetailHeaderUI {
        return NpcTSXDetailHeaderUI(
            month = npcTS5.monthName.toUi(),
            lastUpdate = npcTS5.updatedAt.toUiWithTime(),
            npc = npcTS5.index.toUiRounded().toPercentageWithSign(),
            color = npcTS5.index?.let { NpcIndexToNpcColor(it.roundToInt()) }
        )
    }
}
