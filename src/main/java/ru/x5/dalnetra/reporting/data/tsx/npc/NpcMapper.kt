/*
 * Copies the three nullable response fields unchanged into the domain Npc.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc

import ru.x5.dalnetra.reporting.domain.tsx.npc.Npc

object NpcMapper : (NpcResponse) -> Npc {
    override fun invoke(response: NpcResponse) = with(response) {
        Npc(
            monthName = monthName,
            updatedAt = updatedAt,
            index = index
        )
    }
}
