package ru.x5.dalnetra.reporting.data.tsx.npc.detail.repository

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
        // runCatching also catches CancellationException, so a cancelled request comes back as a
        // failed Result rather than propagating.
        return runCatching {
            val data = api.getDetail(
                sapCode,
                month
            )
            // Mapping runs inside runCatching, so a conversion error also yields a failure.
            data.toDomain()
        }
    }
}
