/*
 * Fetches cafe losses for the current store: the store's SAP code is read from the provider,
 * passed as a string to the API, and the raw response is turned into the domain CafeLosses model
 * by CafeLossesMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.api.CafeLossesApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.widget.mapper.CafeLossesMapper
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.model.CafeLosses
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.repository.CafeLossesRepository

class CafeLossesRepositoryImpl(
    private val cafeLossesApi: CafeLossesApi,
    private val storeProvider: CurrentStoreProvider,
): CafeLossesRepository {
    override suspend fun getCafeLosses(): CafeLosses {
        // The code is looked up on every call, not cached in the repository.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return CafeLossesMapper(cafeLossesApi.getCafeLossesResponse(sapCode))
    }
}
