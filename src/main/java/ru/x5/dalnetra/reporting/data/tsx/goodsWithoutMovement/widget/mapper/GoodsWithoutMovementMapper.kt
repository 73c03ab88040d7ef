/*
 * Turns the network response into the domain GoodsWithoutMovement by copying the timestamp and
 * four totals field by field.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.model.GoodsWithoutMovementResponse
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.model.GoodsWithoutMovement

/**
 * As a function-typed object, it can be passed directly wherever a response-to-domain mapping
 * function is expected.
 */
object GoodsWithoutMovementMapper : (GoodsWithoutMovementResponse) -> GoodsWithoutMovement {
    /**
     * Values pass through unchanged, including nulls.
     */
    override fun invoke(response: GoodsWithoutMovementResponse): GoodsWithoutMovement =
        GoodsWithoutMovement(
            updatedAt = response.updatedAt,
            totalAll = response.totalAll,
            totalFresh = response.totalFresh,
            totalFood = response.totalFood,
            totalNonFood = response.totalNonFood
        )
}
