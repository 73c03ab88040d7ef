/*
 * Loads the NPC detail for the current store and returns it as a Result. getNpcDetail reads the
 * store's SAP code, passes it as text to the API, then maps the response into the domain model. A
 * failure in the call or the mapping becomes a failed Result, except coroutine cancellation, which
 * is rethrown.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.repository

import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.api.NpcDetailApi
import ru.x5.dalnetra.reporting.data.ts5.npcTS5.detail.mapper.NpcDetailDataToDomain
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.model.NpcDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.repository.NpcDetailRepository

internal class NpcDetailRepositoryImpl(
    private val api: NpcDetailApi,
    private val storeProvider: CurrentStoreProvider,
) : NpcDetailRepository {
    override suspend fun getNpcDetail(): Result<NpcDetailDomainModel> {
        // This runs outside runCatching, so an exception from the store provider reaches the
        // caller directly instead of becoming a failed Result.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        // runCatching also catches CancellationException, so the onFailure below rethrows it to
        // let cancellation of the calling coroutine go on.
        return runCatching {
            api.getDetail(sapCode)
        }.mapCatching {
            // mapCatching turns a mapping exception into a failed Result as well.
            NpcDetailDataToDomain(it)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
