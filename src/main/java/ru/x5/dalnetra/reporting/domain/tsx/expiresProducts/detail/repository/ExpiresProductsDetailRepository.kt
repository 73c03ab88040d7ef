/*
 * Declares the suspending data-source contract for the expiring-products detail list: one call
 * fetches a page from paging, sort and filter arguments, and another continues from a given next
 * string.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsSort

interface ExpiresProductsDetailRepository {
    suspend fun getDetail(
        paging: PagingParams,
        sort: ExpiresProductsSort?,
        ui1: String?,
        filter: Int?,
    ): ExpiresProductsDetailModel
    suspend fun getNext(nextUrl: String): ExpiresProductsDetailModel
}
