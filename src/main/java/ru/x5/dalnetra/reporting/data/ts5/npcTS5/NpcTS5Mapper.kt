/*
 * Converts the raw NPS response into the domain NpcTS5 model.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5

import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.NpcTS5

object NpcTS5Mapper : (NpcTS5Response) -> NpcTS5 {
    /**
     * A null currentMonth gives a null date and index, while updatedAt is still taken from
     * updateDate.
     */
    override fun invoke(response: NpcTS5Response): NpcTS5 {
        return NpcTS5(
            date = response.currentMonth?.endDate,
            index = response.currentMonth?.index,
            updatedAt = response.updateDate
        )
    }
}
