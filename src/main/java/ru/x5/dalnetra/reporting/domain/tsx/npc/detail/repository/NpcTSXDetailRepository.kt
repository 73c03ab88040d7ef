/*
 * Returns the table rows for a month wrapped in a Result; callers may pass month as null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.npc.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model.NpcTSXDetailTableItem

interface NpcTSXDetailRepository {
    suspend fun getNpcDetail(month:String?): Result<List<NpcTSXDetailTableItem>>
}
