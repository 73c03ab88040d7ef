/*
 * Builds the header state from the detail domain model: month name, update time, the index as
 * formatted text, and its color band from NpcIndexToNpcColor.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiName
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailDomainModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailHeaderUI

object NpcWidgetToHeaderUI : (NpcDetailDomainModel) -> NpcDetailHeaderUI {

    override fun invoke(detail: NpcDetailDomainModel): NpcDetailHeaderUI {
        // A null index still yields npc text through toUi, but the color stays null rather than
        // UNDEFINED.
        return NpcDetailHeaderUI(
            month = detail.date.toUiName(),
            lastUpdate = detail.updatedAt.toUiWithTime(),
            npc = detail.index.toUi().toPercentageWithSign(),
            color = detail.index?.let { NpcIndexToNpcColor(it) },
        )
    }
}
