/*
 * Turns the detail domain model into table state by mapping each row with NpcDetailTableItemToUI.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailDomainModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailTableUI

object NpcDetailDomainToTableUI : (NpcDetailDomainModel) -> NpcDetailTableUI {

    override fun invoke(domain: NpcDetailDomainModel): NpcDetailTableUI {
        // Row order is kept, and an empty domain list gives an empty, non-null list.
        val items = domain.items.map { item ->
            NpcDetailTableItemToUI(item)
        }
        return NpcDetailTableUI(items)
    }
}
