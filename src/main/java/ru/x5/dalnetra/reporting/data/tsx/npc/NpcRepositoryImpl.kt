/*
 * Provides the domain Npc by fetching the raw response from NpcApi and mapping it through
 * NpcMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc

import ru.x5.dalnetra.reporting.domain.tsx.npc.Npc
import ru.x5.dalnetra.reporting.domain.tsx.npc.NpcRepository

class NpcRepositoryImpl(private val npcApi: NpcApi) :
    NpcRepository {

    override suspend fun getNpc(): Npc {
        return NpcMapper(npcApi.getNpc())
    }
}
