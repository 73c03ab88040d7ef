/*
 * Declares a suspending fetch of detail rows for one store code, optionally narrowed to a month.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc.detail.api

import ru.x5.dalnetra.reporting.data.tsx.npc.detail.model.NpcTSXDetailItemData

interface NpcTSXDetailApi {
    suspend fun getDetail(
        sapCode: String,
        month: String?
    ): List<NpcTSXDetailItemData>
}
