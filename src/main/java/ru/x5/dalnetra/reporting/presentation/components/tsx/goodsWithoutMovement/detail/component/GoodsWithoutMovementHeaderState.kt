/*
 * Header states for the goods-without-movement detail screen: Content carries the loaded data,
 * Loading and Error carry none, and the sealed type lets a when cover every case.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementHeaderUi

sealed interface GoodsWithoutMovementHeaderState {
    data class Content(
        val data: GoodsWithoutMovementHeaderUi
    ) : GoodsWithoutMovementHeaderState

    data object Loading : GoodsWithoutMovementHeaderState
    data object Error : GoodsWithoutMovementHeaderState
}
