/*
 * Source of the single Npc value that LoadNpcUseCase fetches, as a suspending call.
 */
package ru.x5.dalnetra.reporting.domain.tsx.npc

interface NpcRepository {
    suspend fun getNpc(): Npc
}
