/*
 * Fetches the losses widget for whichever store is current when the call is made, then turns the
 * raw response into the domain model with LossesMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.losses.widget.api.LossesApi
import ru.x5.dalnetra.reporting.data.tsx.losses.widget.mapper.LossesMapper
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.model.Losses
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.repository.LossesRepository

class LossesRepositoryImpl(
    private val lossesApi: LossesApi,
    private val storeProvider: CurrentStoreProvider
) : LossesRepository {

    override suspend fun getLosses(): Losses {
        // The store is looked up on every call rather than cached, so a store change applies to
        // the next fetch.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return LossesMapper(lossesApi.getLosses(sapCode))
    }
}
