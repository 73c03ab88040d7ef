/*
 * Declares the suspending calls that fetch an expiring-products detail response for one store.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.api

import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model.ExpiresProductsDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface ExpiresProductsDetailApi {
    suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?,
        ui1: String?,
        filter: Int?
    ): ExpiresProductsDetailResponse
    /**
     * Takes a complete URL instead of building one from a store code and query arguments.
     */
    suspend fun getDetailByAbsoluteUrl(nextUrl: String): ExpiresProductsDetailResponse
}
