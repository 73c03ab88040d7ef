/*
 * Contract for the goods-without-movement detail screen: an MVI component over this package's
 * intent, state and effect types, exposing a bottom-sheet host and a back action.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent

interface GoodsWithoutMovementDetailComponent :
    BaseComponent<GoodsWithoutMovementDetailIntent, GoodsWithoutMovementDetailState, GoodsWithoutMovementDetailEffect> {

    val sheetHost: BottomSheetHostComponent

    fun onBackClick()
}
