/*
 * Fetches write-off detail pages, later pages and totals from the remote API for the current
 * store, maps each response to a domain model and returns every outcome as a Result instead of
 * throwing. The store code is looked up on each call. An optional sort is turned into remote
 * ordering before the first-page request. Later pages are fetched by absolute URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.api.WriteOffApiDetail
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffSort
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffTotalModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.repository.WriteOffDetailRepository

class WriteOffDetailRepositoryImpl(
    private val api: WriteOffApiDetail,
    private val storeProvider: CurrentStoreProvider
) : WriteOffDetailRepository {

    /**
     * Not cached, so a store switch applies to the next request.
     */
    private suspend fun getSapCode(): String =
        storeProvider.getCurrentSapCode().toString()

    override suspend fun getCategoriesPage(
        paging: PagingParams,
        sort: WriteOffSort?
    ): Result<WriteOffDetailModel> {
        return try {
            // A null sort gives a null ordering, which is passed to the API as is.
            val ordering = sort?.toRemoteOrdering()
            val sapCode = getSapCode()
            val response = api.getWriteOffDetail(
                sapCode,
                paging,
                ordering
            )
            Result.success(response.toDomain())
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun getCategoriesTotalPage(): Result<WriteOffTotalModel> {
        return try {
            val sapCode = getSapCode()
            val response = api.getWriteOffTotalDetail(sapCode)
            Result.success(response.toDomain())
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun getNext(nextUrl: String): Result<WriteOffDetailModel> =
        runCatching {
            // The URL is used exactly as given, with no sap code, paging or ordering added here.
            val resp = api.getWriteOffByAbsoluteUrl(nextUrl)
            resp.toDomain()
        }
            .fold(onSuccess = { Result.success(it) }, onFailure = { Result.failure(it) })
}
