/*
 * Declares the source of expired-products detail data. The first call fetches a page from paging
 * settings and an optional sort. The second call loads a further page from a next-page URL.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsDetail
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsSort

interface ExpiredProductsDetailRepository {
    suspend fun getExpiredProductsDetail(
        paging: PagingParams,
        sort: ExpiredProductsSort?
    ): Result<ExpiredProductsDetail>

    suspend fun getNext(nextUrl: String): Result<ExpiredProductsDetail>
}
