/*
 * Loads the detail list of goods without movement and returns each mapped response as a Result.
 * The first page is requested with the current SAP code, paging, an optional sort and an optional
 * group. Later pages are fetched by the absolute URL the caller passes back. runCatching turns any
 * exception from the API call or the mapping into a failure instead of throwing it.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.api.GoodsWithoutMovementDetailApi
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.mapper.GoodsWithoutMovementDetailMapper
import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.mapper.GoodsWithoutMovementSortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementSort
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.repository.GoodsWithoutMovementDetailRepository

internal class GoodsWithoutMovementDetailRepositoryImpl(
    private val goodsWithoutMovementDetailApi: GoodsWithoutMovementDetailApi,
    private val storeProvider: CurrentStoreProvider
) : GoodsWithoutMovementDetailRepository {

    override suspend fun getGoodsWithoutMovementDetail(
        paging: PagingParams,
        sort: GoodsWithoutMovementSort?,
        selectedGroup: String?
    ): Result<GoodsWithoutMovementDetail> = runCatching {
        // A null sort leaves ordering null without calling the sort mapper. selectedGroup goes
        // through unchanged as ui1.
        GoodsWithoutMovementDetailMapper(
            response = goodsWithoutMovementDetailApi.getGoodsWithoutMovementDetail(
                sapCode = storeProvider.getCurrentSapCode().toString(),
                paging = paging,
                ordering = sort?.let(GoodsWithoutMovementSortMapper::invoke),
                ui1 = selectedGroup
            )
        )
    }

    /**
     * No store code, paging or sort is added here. nextUrl goes to the API as given.
     */
    override suspend fun getNext(nextUrl: String): Result<GoodsWithoutMovementDetail> = runCatching {
        GoodsWithoutMovementDetailMapper(
            response = goodsWithoutMovementDetailApi.getGoodsWithoutMovementByAbsoluteUrl(
                url = nextUrl
            )
        )
    }
}
