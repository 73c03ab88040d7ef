/*
 * Fetches detailed loss pages for the current store through the API and maps each response to a
 * domain model, wrapping any failure in a Result. The first page is requested with the store's SAP
 * code, paging, optional dates and optional sort. Later pages are requested by an absolute URL
 * that the caller passes in.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.detail.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.losses.detail.api.LossesApiDetail
import ru.x5.dalnetra.reporting.data.tsx.losses.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.losses.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesSort
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.repository.LossesDetailRepository

internal class LossesDetailRepositoryImpl(
    private val api: LossesApiDetail,
    private val storeProvider: CurrentStoreProvider,
) : LossesDetailRepository {

    override suspend fun getCategoriesPage(
        paging: PagingParams,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        sort: LossesSort?
    ): Result<LossesDetailModel> {
        // Read outside runCatching, so an exception from the store provider reaches the caller
        // instead of becoming a failed Result.
        val sapCode = storeProvider.getCurrentSapCode().toString()

        return runCatching {
            // Sort mapping runs inside runCatching, so a conversion error also yields a failed
            // Result.
            val ordering = sort?.toRemoteOrdering()
            api.getLossesDetail(
                sapCode = sapCode,
                paging = paging,
                dateFrom = dateFrom,
                dateTo = dateTo,
                ordering = ordering
            )
        }.mapCatching { it.toDomain() }
    }

    override suspend fun getNext(nextUrl: String): Result<LossesDetailModel> {
        return runCatching {
            api.getLossesByAbsoluteUrl(nextUrl)
        }.mapCatching { it.toDomain() }
    }
}
