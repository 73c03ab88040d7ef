/*
 * Declares the suspending source that supplies goods-without-movement data to the domain layer.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.model.GoodsWithoutMovement

interface GoodsWithoutMovementRepository {
    suspend fun getGoodsWithoutMovement(): GoodsWithoutMovement
}
