/*
 * Turns a paged detail response into the domain page. The count and the next and previous values
 * are copied as they are, and each row is passed through the category mapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetail

internal object GoodsWithoutMovementDetailMapper :
    (GoodsWithoutMovementDetailResponse) -> GoodsWithoutMovementDetail {
    /**
     * A null results list becomes an empty item list, so callers always receive a list. The
     * category mapper object can be passed straight to map because it is itself a function type.
     */
    override fun invoke(response: GoodsWithoutMovementDetailResponse): GoodsWithoutMovementDetail =
        GoodsWithoutMovementDetail(
            count = response.count,
            next = response.next,
            previous = response.previous,
            items = response.results?.map(GoodsWithoutMovementCategoryMapper) ?: emptyList()
        )
}
