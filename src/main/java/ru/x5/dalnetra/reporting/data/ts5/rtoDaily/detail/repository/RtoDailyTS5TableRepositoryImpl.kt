/*
 * Loads one page of a store's daily table and returns it as a Result. It turns the domain sort
 * into a remote field and direction, calls the table API with the SAP code and paging, then maps
 * the response to the domain model. When no SAP code is given, it uses the current store's code.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.api.RtoDailyTS5TableApi
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.mapper.toRemoteSort
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5Sort
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5TableModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.repository.RtoDailyTS5TableRepository

internal class RtoDailyTS5TableRepositoryImpl(
    private val api: RtoDailyTS5TableApi,
    private val storeProvider: CurrentStoreProvider
) : RtoDailyTS5TableRepository {

    /**
     * A null sap means the current store is used; a non-null value, even a blank one, is sent
     * unchanged.
     */
    override suspend fun getTable(
        paging: PagingParams,
        sort: RtoDailyTS5Sort?,
        sap: String?
    ): Result<RtoDailyTS5TableModel> {
        // Resolving the current store happens outside runCatching, so its failures propagate
        val requestSap = sap ?: storeProvider.getCurrentSapCode().toString()
        return runCatching {
            // With no sort, both field and direction go to the API as null.
            val remoteSort = sort?.toRemoteSort()

            api.getRtoDailyTable(
                requestSap,
                paging,
                remoteSort?.field,
                remoteSort?.direction
            ).toDomain()
        }
    }
}
