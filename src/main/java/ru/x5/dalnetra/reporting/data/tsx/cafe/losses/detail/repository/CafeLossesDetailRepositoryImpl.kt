/*
 * Fetches the detailed cafe losses report for the current store. It looks up the store's SAP code,
 * converts the optional sort into the API's ordering value, calls the API and maps the response to
 * the domain model. Any failure comes back as a failed Result.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.api.CafeLossesDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.mapper.CafeLossesDetailMapper
import ru.x5.dalnetra.reporting.data.tsx.cafe.losses.detail.mapper.CafeLossesSortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesSort
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.repository.CafeLossesDetailRepository

class CafeLossesDetailRepositoryImpl(
    private val cafeLossesDetailApi: CafeLossesDetailApi,
    private val storeProvider: CurrentStoreProvider,
) : CafeLossesDetailRepository {

    override suspend fun getCafeLossesDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: CafeLossesSort?
    ): Result<CafeLossesDetail> {
        // Errors from the store lookup, the request or the mapping all become a failed Result
        // instead of being thrown, because mapCatching also covers the mapper step.
        return runCatching {
            // The SAP code is read on every call, so a change of current store applies to the next
            // request.
            val sapCode = storeProvider.getCurrentSapCode().toString()
            // A null sort leaves ordering null rather than passing a mapped value.
            cafeLossesDetailApi.getCafeLossesDetail(
                sapCode = sapCode,
                paging = paging,
                startDt = startDt,
                endDt = endDt,
                ordering = sort?.let(CafeLossesSortMapper)
            )
        }.mapCatching(CafeLossesDetailMapper)
    }

}
