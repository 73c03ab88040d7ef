/*
 * Fetches the express delivery RTO table for the current store. It reads the store's SAP code,
 * turns the optional domain sort into remote field and direction values, calls the API, and maps
 * the response to domain models, with failures returned in a Result.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.api.ExpressDeliveryRtoTableApi
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.mapper.toRemoteSort
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemModel
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSort
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.repository.ExpressDeliveryRtoTableRepository

internal class ExpressDeliveryRtoTableRepositoryImpl(
    private val api: ExpressDeliveryRtoTableApi,
    private val storeProvider: CurrentStoreProvider
): ExpressDeliveryRtoTableRepository {

    override suspend fun getTable(
        sort: ExpressDeliveryRtoSort?,
        filterParam: String?
    ): Result<List<ExpressDeliveryRtoItemModel>> {
        // Read outside runCatching, so a failure here is thrown to the caller rather than returned
        // as a failed Result.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return runCatching {
            // A null sort makes both field and direction null when passed to the API.
            val remoteSort = sort?.toRemoteSort()
            api.getExpressDeliveryRtoTable(sapCode, remoteSort?.field, remoteSort?.direction, filterParam)
        }
            .mapCatching { resp -> resp.toDomain() }
    }
}
