/*
 * Contract for loading the detail list of goods without movement: one method fetches a page chosen
 * by paging, sort and group, and the other follows a next-page URL.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSort

interface GoodsWithoutMovementDetailRepository {

    suspend fun getGoodsWithoutMovementDetail(
        paging: PagingParams,
        sort: GoodsWithoutMovementSort?,
        selectedGroup: String?,
    ): Result<GoodsWithoutMovementDetail>

    /**
     * Takes no paging, sort or group, so the URL alone picks the page.
     */
    suspend fun getNext(nextUrl: String): Result<GoodsWithoutMovementDetail>
}
