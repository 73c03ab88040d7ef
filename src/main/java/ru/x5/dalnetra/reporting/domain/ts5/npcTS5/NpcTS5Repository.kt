/*
 * Suspending source of the single NpcTS5 value read by LoadNpcTS5UseCase.
 */
package ru.x5.dalnetra.reporting.domain.ts5.npcTS5

interface NpcTS5Repository {
    suspend fun getNpc(): NpcTS5
}
