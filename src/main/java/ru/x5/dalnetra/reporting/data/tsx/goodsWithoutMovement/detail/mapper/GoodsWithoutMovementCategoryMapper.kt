/*
 * Converts one goods-without-movement item from its response model into the domain model by
 * copying each of its nine fields under the same name. No conversion, defaulting or validation
 * happens here. The detail mapper applies it to every row of a page.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementCategoryResponse
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementCategory

internal object GoodsWithoutMovementCategoryMapper :
    (GoodsWithoutMovementCategoryResponse) -> GoodsWithoutMovementCategory {
    override fun invoke(response: GoodsWithoutMovementCategoryResponse): GoodsWithoutMovementCategory =
        GoodsWithoutMovementCategory(
            plu = response.plu,
            name = response.name,
            ui3 = response.ui3,
            lastSupplyDate = response.lastSupplyDate,
            lastSupplyCount = response.lastSupplyCount,
            lastSalesDate = response.lastSalesDate,
            stock = response.stock,
            daysWithoutSupply = response.daysWithoutSupply,
            daysWithoutMove = response.daysWithoutMove
        )
}
