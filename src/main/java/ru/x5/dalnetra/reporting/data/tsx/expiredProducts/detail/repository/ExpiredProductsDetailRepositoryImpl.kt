/*
 * Loads the expired-products detail for the current store as a Result. The first page is requested
 * with the store's SAP code, the paging parameters and an optional sort, and later pages come from
 * an absolute next URL. Both paths turn the API response into the domain model through
 * ExpiredProductsDetailMapper, and any thrown exception becomes a failure.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.api.ExpiredProductsDetailApi
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.mapper.ExpiredProductsDetailMapper
import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.mapper.ExpiredProductsSortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsDetail
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsSort
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.repository.ExpiredProductsDetailRepository

class ExpiredProductsDetailRepositoryImpl(
    private val expiredProductsDetailApi: ExpiredProductsDetailApi,
    private val storeProvider: CurrentStoreProvider,
) : ExpiredProductsDetailRepository {

    override suspend fun getExpiredProductsDetail(
        paging: PagingParams,
        sort: ExpiredProductsSort?,
    ): Result<ExpiredProductsDetail> =
        runCatching {
            // runCatching catches a failure in the store lookup, the request or the mapping. A
            // null sort sends a null ordering.
            val expiredProductsDetailApiResult = expiredProductsDetailApi.getExpiredProductsDetail(
                sapCode = storeProvider.getCurrentSapCode().toString(),
                paging = paging,
                ordering = sort?.let(ExpiredProductsSortMapper)
            )
            ExpiredProductsDetailMapper(expiredProductsDetailApiResult)
        }

    override suspend fun getNext(nextUrl: String): Result<ExpiredProductsDetail> =
        runCatching {
            // mapCatching also turns mapping errors into a failure, as runCatching does for
            // request errors.
            expiredProductsDetailApi
                .getExpiredProductsByAbsoluteUrl(nextUrl)
        }.mapCatching { ExpiredProductsDetailMapper(it) }
}
