/*
 * Table states for the same detail screen; unlike the header it adds Empty, which
 * goodsWithoutMovementDetailTableBlock shows as its own retry stub rather than the error one.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementTableUi

sealed interface GoodsWithoutMovementTableState {
    data class Content(
        val data: GoodsWithoutMovementTableUi
    ) : GoodsWithoutMovementTableState

    data object Loading : GoodsWithoutMovementTableState
    data object Error : GoodsWithoutMovementTableState
    data object Empty : GoodsWithoutMovementTableState
}
