/*
 * Contract for a suspending fetch of detail data for one store code.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.api

import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.model.NpcDetailResponse

interface NpcDetailApi {
    suspend fun getDetail(sapCode: String): NpcDetailResponse
}
