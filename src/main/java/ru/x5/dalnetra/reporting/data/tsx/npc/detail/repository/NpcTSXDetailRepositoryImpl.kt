/*
 * Fetches detail rows for the current store and a month through the API and maps them to domain
 * table items, returning API and mapping failures as a failed Result while letting coroutine
 * cancellation propagate.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc.detail.repository

import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.npc.detail.api.NpcTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.npc.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.model.NpcTSXDetailTableItem
import ru.x5.dalnetra.reporting.domain.tsx.npc.detail.repository.NpcTSXDetailRepository

internal class NpcTSXDetailRepositoryImpl(
    private val api: NpcTSXDetailApi,
    private val storeProvider: CurrentStoreProvider
) : NpcTSXDetailRepository {

    override suspend fun getNpcDetail(month: String?): Result<List<NpcTSXDetailTableItem>> {
        // Store lookup failures are not wrapped into the result
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // runCatching also catches CancellationException, so it is rethrown in onFailure below.
        return runCatching {
            // The store's SAP code is sent as a string, and the nullable month is passed on
            // unchanged.
            val data = api.getDetail(
                sapCode,
                month
            )
            data.toDomain()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
