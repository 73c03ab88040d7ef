/*
 * Declares two ways to fetch goods-without-movement detail: one built from store code, paging,
 * ordering and a ui1 filter, and one that takes a complete URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.api

import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface GoodsWithoutMovementDetailApi {

    suspend fun getGoodsWithoutMovementDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?,
        ui1: String?,
    ): GoodsWithoutMovementDetailResponse

    /**
     * The URL is passed whole, so it must already hold any path and query the caller wants.
     */
    suspend fun getGoodsWithoutMovementByAbsoluteUrl(url: String): GoodsWithoutMovementDetailResponse
}
