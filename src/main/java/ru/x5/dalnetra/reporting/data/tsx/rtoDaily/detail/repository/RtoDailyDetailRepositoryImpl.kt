/*
 * Fetches pages of daily RTO detail data for one store and maps each remote response into the
 * domain model, returning every outcome as a Result. The first page is requested with paging, an
 * optional date range and an optional sort, and later pages are fetched by following a next URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.repository

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.api.RtoDailyApiDetail
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoDailyDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoSort
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.repository.RtoDailyDetailRepository

class RtoDailyDetailRepositoryImpl(
    private val api: RtoDailyApiDetail,
    private val storeProvider: CurrentStoreProvider
) : RtoDailyDetailRepository {
    override suspend fun getCategoriesPage(
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        sort: RtoSort?,
        sap: String?
    ): Result<RtoDailyDetailModel> {
        // A non-null sap argument is used as given; only when it is null is the current store's
        // SAP code read from the provider and converted to a string.
        val storeCodeStr = sap ?: storeProvider.getCurrentSapCode().toString()
        return runCatching {
            api.getRtoDailyDetail(
                storeCodeStr,
                paging,
                dateFrom,
                dateTo,
                sort?.toRemoteOrdering()
            ).toDomain()
        }
    }

    /**
     * The next URL is passed through unchanged, so the store code, dates and sort are not
     * reapplied here.
     */
    override suspend fun getNext(nextUrl: String): Result<RtoDailyDetailModel> = runCatching {
        api.getByAbsoluteUrl(nextUrl).toDomain()
    }
}
