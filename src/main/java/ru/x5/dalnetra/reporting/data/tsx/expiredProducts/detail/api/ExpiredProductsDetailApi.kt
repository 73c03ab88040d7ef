/*
 * Contract for loading expired-product detail for a store, either built from a SAP code, paging
 * values and an optional ordering, or fetched from a complete URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.api

import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.model.ExpiredProductsDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface ExpiredProductsDetailApi {

    suspend fun getExpiredProductsDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?
    ): ExpiredProductsDetailResponse

    suspend fun getExpiredProductsByAbsoluteUrl(url: String): ExpiredProductsDetailResponse
}
