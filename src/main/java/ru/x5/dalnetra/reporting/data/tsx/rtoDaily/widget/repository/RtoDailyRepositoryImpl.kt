/*
 * Loads daily RTO widget data for one store. It uses the given SAP code or the current store's,
 * fetches the data through RtoDailyApi, and returns what RtoDailyMapper makes of the response.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.api.RtoDailyApi
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.mapper.RtoDailyMapper
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.model.RtoDaily
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.repository.RtoDailyRepository

class RtoDailyRepositoryImpl(
    private val rtoDailyApi: RtoDailyApi,
    private val storeProvider: CurrentStoreProvider
) : RtoDailyRepository {
    override suspend fun getRtoDaily(sap: String?): RtoDaily {
        // A null sap selects the current store, whose code is read fresh on each call.
        val sapCode = sap ?: storeProvider.getCurrentSapCode().toString()
        return RtoDailyMapper(rtoDailyApi.getRtoDaily(sapCode))
    }
}
