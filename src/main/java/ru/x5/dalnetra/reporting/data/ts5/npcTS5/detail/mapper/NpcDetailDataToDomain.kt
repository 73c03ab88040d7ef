/*
 * Converts the network response into the domain model, taking date and index from the current
 * month and mapping each row with NpcDetailItemDataToDomain.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.model.NpcDetailResponse
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailDomainModel

object NpcDetailDataToDomain : (NpcDetailResponse) -> NpcDetailDomainModel {

    override fun invoke(data: NpcDetailResponse): NpcDetailDomainModel = NpcDetailDomainModel(
        date = data.currentMonth?.endDate,
        index = data.currentMonth?.index,
        updatedAt = data.updateDate,
        items = data.items?.map(NpcDetailItemDataToDomain::invoke) ?: emptyList(),
    )
}
