/*
 * Loads cafe traffic for the current store: it reads the store's SAP code, passes it as a string
 * to the API, and maps the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.api.CafeTrafficApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.traffic.widget.mapper.CafeTrafficMapper
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.model.CafeTraffic
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.repository.CafeTrafficRepository

class CafeTrafficRepositoryImpl(
    private val cafeTrafficApi: CafeTrafficApi,
    private val storeProvider: CurrentStoreProvider
) : CafeTrafficRepository {
    /**
     * The SAP code is read anew on each call rather than cached in this class.
     */
    override suspend fun getCafeTraffic(): CafeTraffic =
        CafeTrafficMapper.invoke(
            cafeTrafficApi.getCafeTrafficResponse(storeProvider.getCurrentSapCode().toString())
        )
}
