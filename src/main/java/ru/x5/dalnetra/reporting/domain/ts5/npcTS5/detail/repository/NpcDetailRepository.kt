/*
 * Declares one suspending source of NPC detail that returns its outcome wrapped in a Result.
 */
package ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailDomainModel

interface NpcDetailRepository {
    suspend fun getNpcDetail(): Result<NpcDetailDomainModel>
}
